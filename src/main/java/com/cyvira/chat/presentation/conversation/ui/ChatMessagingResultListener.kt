/*
 * Handles results sent back to the chat activity from fragments and launched activities, and the
 * requestType given at construction picks the branch. For fragment results, 0 means an invite
 * decision; any other value means a chosen sticker, which is checked and then either queued or
 * held while a conversation is created. For activity results, 1 means a returned screen that may
 * close the activity; any other value means a list of picked media URIs to preview. One instance
 * serves both listener interfaces, so its requestType must match the kind of result it is
 * registered for, or the casts fail.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.cyvira.chat.presentation.conversation.models.ChatMessagingErrorModel
import com.cyvira.chat.repo.models.SendChatMessageRequest
import com.cyvira.chat.repo.models.SendMessageContentData
import com.cyvira.chat.repo.models.SendMessageData
import com.cyvira.chat.repo.models.SendStickerMessageContent
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.sticker.data.model.Sticker
import com.cyvira.common.utils.networkutils.NostraInternetConnectivityManager
import com.cyvira.common.utils.time.NostraTimeManager
import java.util.UUID

class ChatMessagingResultListener(
    private val activity: ChatMessagingActivity,
    private val requestType : Int
) :
    FragmentResultListener, ActivityResultCallback<Any?> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(activity) {
            when (requestType){
                // Each of the four known invite actions closes the screen the same way, through
                // the back dispatcher; an unknown or missing action leaves the screen open.
                0->{
                    when (
                        result.getString(
                            "invite_action"
                        )) {
                        "ACCEPTED" -> {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        "DECLINED" -> {
                            onBackPressedDispatcher.onBackPressed()
                        }
                        "DECLINE_WITH_BLOCK" -> {
                            onBackPressedDispatcher.onBackPressed()
                        }
                        "NO_ACTION" -> {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        else -> {
                            // unknown action, do nothing
                        }
                    }
                }
                else -> {
                    // Any non-zero requestType is treated as a sticker pick, so the bundle must
                    // carry a Sticker under "data" for this cast.
                    val data = result.getSerializable("data") as Sticker

                    var value = viewModel
                    val screenData = value.screenData
                    val errorModelState = value.errorModelState

                    // The checks run in order, first for missing screen data and then for lost
                    // connectivity; each one sets an error model and falls through to the failure
                    // toast at the end.
                    if (screenData == null) {
                        errorModelState.value = ChatMessagingErrorModel(
                            "Something went wrong!"
                        )
                    } else if (!NostraInternetConnectivityManager.isInternetAvailable()) {
                        errorModelState.value = ChatMessagingErrorModel(
                            "Please check your internet connection!"
                        )
                    } else {

                        // Each request gets a fresh random id and the corrected current time
                        // before either send path uses it.
                        val message = SendChatMessageRequest(
                            value.conversationId,
                            UUID.randomUUID().toString(),
                            NostraTimeManager.getCorrectedTimeMillis(),
                            SendMessageData(
                                "STICKER",
                                SendMessageContentData(sendStickerMessageContent = SendStickerMessageContent(data))
                            )
                        )

                        when {
                            // When a conversation id exists, the sticker is queued right away, and
                            // the return skips the failure toast.
                            !TextUtils.isEmpty(value.conversationId) -> {
                                value.enqueueChatMessage(
                                    request = message
                                )
                                Toast.makeText(
                                    activity,
                                    "Sticker sent",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            else -> {
                                val tag = value.TAG
                                NostraLogger.log(
                                    tag,
                                    "ConversationId is null or empty; creating new conversation!"
                                )
                                // Without a conversation, only an individual chat whose opponent
                                // has a non-empty user id can start one; any other case falls
                                // through to the error below.
                                val conversationType =
                                    screenData.conversationType
                                val individualParticipant =
                                    screenData.individualOpponent

                                val participantUserId = individualParticipant?.userId

                                if (conversationType == ConversationType.INDIVIDUAL &&
                                    individualParticipant != null && !participantUserId.isNullOrEmpty()
                                ) {
                                    // The message is kept until the new conversation has been created
                                    value.pendingRequest = message
                                    val opponentId =
                                        value.screenData?.individualOpponent?.userId
                                    value.initConversation(opponentId!!)
                                    // The success toast appears as soon as initConversation is
                                    // called, while the sticker is still held in pendingRequest.
                                    Toast.makeText(
                                        activity,
                                        "Sticker sent",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                            }
                        }

                        // Reached only when there is no conversation and none can be started.
                        errorModelState.value = ChatMessagingErrorModel(
                            "Something went wrong!"
                        )
                    }

                    // Every path that does not return ends here, including both early checks.
                    Toast.makeText(
                        activity,
                        "Failed to send Sticker",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        with(activity) {
            when (requestType){
                // Here the result must be an ActivityResult; the activity finishes only when the
                // result code is OK and the returned intent carries a true extra named "false".
                1->{
                    (result as ActivityResult).apply {
                        if (resultCode == Activity.RESULT_OK)
                        {
                            val intent = data
                            if (intent?.getBooleanExtra("false", false) == true) {
                                finish()
                            }
                        }
                    }
                }
                else -> {
                    // Other request types expect the URI list from a media picker, and the cast
                    // takes the list as is.
                    val uris = result as MutableList<Uri>
                    if (uris.isNotEmpty()) {
                        // Taking persistable read permission keeps each picked URI readable across
                        // device restarts.
                        uris.forEach { uri ->
                            contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                        activity.showMediaPreview(uris = uris)
                        // For example, three picked files show "Number of items selected: 3".
                        Toast.makeText(
                            activity, "Number of items selected: ${uris.size}",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(activity, "No media selected", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }


}
