/*
 * Hands pending media from the media state to the file upload foreground service, then clears that
 * state. When the list is not empty, it shows progress and turns each media URI into a file item.
 * It builds a request with the conversation id, message text and a corrected client timestamp.
 * That request is serialized into an intent extra, and the service is started. An empty list does
 * nothing and leaves progress visibility untouched. Clearing the list afterwards means a later
 * call with the updated state finds it empty and starts nothing.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.content.Intent
import android.view.View
import com.cyvira.chat.presentation.conversation.viewmodel.NewChatMsgMediaState
import com.cyvira.common.NostraLogger
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.fileUpload.services.fileUpload.FileUploadForegroundService
import com.cyvira.fileUpload.services.fileUpload.models.FileUploadRequestFeatureMeta
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceRequestFileItem
import com.cyvira.fileUpload.services.fileUpload.models.chat.SendChatMessageForMultipleFileUpload
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.update

internal fun ChatMessagingActivity.initViewModelObserversMediaUpload(it: NewChatMsgMediaState) {

        // Media messaging start

        if (it.mediaList.isNotEmpty()) {

            binding.progressContainer.visibility = View.VISIBLE

            // One file item per media entry, holding only the URI string, in the same order as the
            // list.
            val items = it.mediaList.map {UploadServiceRequestFileItem(localFileUri = it.uri.toString())}


            // The chat message metadata is null when conversationId is null, but the upload
            // request is still built and sent.
            val serviceRequest = NostraFileUploadServiceRequest(
                featureMeta = FileUploadRequestFeatureMeta(
                    chatSendMessage = viewModel.conversationId?.let { conversationId ->
                        SendChatMessageForMultipleFileUpload(
                            conversationId = conversationId,
                            text = it.msgText,
                            clientTimestamp = NostraTimeManager.getCorrectedTimeMillis()
                            ,
                        )
                    },
                ),
                feature = "CHAT_SEND_MEDIA_MESSAGE",
                files = items,
            )

            // The whole request travels as one serialized string under the service's data extra
            // key, with the new-upload action set on the intent.
            val uploadServiceIntent = Intent(this, FileUploadForegroundService::class.java).apply {
                action = FileUploadForegroundService.Companion.RequestIntentFilterActions.newUploadAction
                putExtra(
                    FileUploadForegroundService.Companion.RequestIntentFilterActions.dataExtra,
                    ObjectSerializer.serialize(NostraFileUploadServiceRequest.serializer(), serviceRequest),
                )
            }

            startService(uploadServiceIntent)

            NostraLogger.log(TAG, "File upload service started")

            // The inner it shadows the parameter, so copy works on the view model's current state;
            // both media and text are cleared.
            viewModel.mediaState.update {
                it.copy(
                    mediaList = emptyList(),
                    msgText = null,
                )
            }
        }

}
