/*
 * Handles the success result of one upload step, with stepIndex picking the branch. Step 0
 * attaches server entries to the matching files and launches draft creation. Step 1 stores the
 * draft response and launches the file upload only if a draft id is present. Any other index
 * treats the result as the draft status update and ends the operation. The next step is launched
 * on processor.scope with Dispatchers.IO, and steps share state through the processor's
 * mFileUploadRequest file list and createDraftResponse.
 */
package com.cyvira.fileUpload.services.fileUpload

import com.cyvira.common.NostraLogger
import com.cyvira.fileUpload.FileUploadConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.response.FileUploadCreateDraftResponse
import com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models.FetchFileUploadServerUrlResponse
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponse

/**
 * Status callback for success event (per-step)
 */
class UploadStatusSuccessCallback(
    private val processor: NostraFileUploadProcessor,
    private val stepIndex: Int
) : (Any?) -> Unit {


    override fun invoke(p1: Any?) {
        when (stepIndex) {
            0 -> {
                // A null or differently typed p1 makes this cast throw.
                val response = p1 as FetchFileUploadServerUrlResponse
                val uploadDetails = processor.mFileUploadRequest
                // If data is missing it is treated as empty, so no file gets a serverItem, yet
                // draft creation is still launched.
                val serverItems = response.data ?: emptyList()
                // Every file is compared with every server entry by fileIndex against id. If
                // several uploadable entries share an id, the last one wins. A file with no match
                // keeps its current serverItem.
                uploadDetails.fileMetaList.forEach { uploadItem ->
                    serverItems.forEach { serverItem ->
                        if (uploadItem.fileIndex == serverItem.id) {
                            // A null uploadable counts as not allowed.
                            if (serverItem.uploadable == true) {
                                uploadItem.serverItem = serverItem
                            } else {
                                NostraLogger.log(
                                    "NostraFileUploadProcessor",
                                    "File ${uploadItem.fileIndex} not allowed to upload by server! Not adding to upload list!"
                                )
                            }
                        }
                    }
                }

                // Act based on response
                processor.scope.launch(Dispatchers.IO) {
                    // This runs even when no file was marked uploadable.
                    processor.step3CreateDraft()
                }
            }

            1 -> {
                // The cast is nullable, so a null p1 is stored as is and then takes the failure
                // branch below.
                val response = p1 as FileUploadCreateDraftResponse?
                processor.createDraftResponse = response

                // A null response, null data, or a null or empty draftId all end the operation as
                // a failure, and no upload is started.
                if (!processor.createDraftResponse?.data?.draftId.isNullOrEmpty()) {
                    processor.scope.launch(Dispatchers.IO) {
                        processor.step4UploadFiles()
                    }
                } else {
                    processor.finishOperation(
                        FileUploadConstants.UploadServiceTaskResultStatus.FAILURE,
                        message = "Error while creating draft for file upload!",
                        data = null
                    )
                }
            }

            else -> {
                // Unlike step 1, this cast is non-null, so a null p1 throws here.
                val response = p1 as UpdateDraftStatusResponse
                // A null data or null success flag counts as a failure.
                val isSuccess = response.data?.success == true

                if (isSuccess) {
                    // Request types other than these three report a generic success result.
                    when (processor.mFileUploadRequest.feature) {
                        "AI_AVATAR" -> {
                            // Each recognized feature logs and finishes with SUCCESS, passing
                            // response.data as the result. Only the log and message text differ
                            // between branches.
                            NostraLogger.log(
                                "NostraFileUploadProcessor",
                                "Image for AiAvatar generation: File upload completed!"
                            )
                            processor.finishOperation(
                                FileUploadConstants.UploadServiceTaskResultStatus.SUCCESS,
                                message = "Image Upload Completed!",
                                data = response.data
                            )
                        }

                        "CHAT_SEND_MEDIA_MESSAGE" -> {
                            NostraLogger.log("NostraFileUploadProcessor", "Chat message: File upload completed!")

                            processor.finishOperation(
                                FileUploadConstants.UploadServiceTaskResultStatus.SUCCESS,
                                message = "Chat message sent!",
                                data = response.data
                            )
                        }

                        "DISCUSSIONS" -> {
                            NostraLogger.log(
                                "NostraFileUploadProcessor",
                                "Image for AiAvatar generation: File upload completed!"
                            )
                            processor.finishOperation(
                                FileUploadConstants.UploadServiceTaskResultStatus.SUCCESS,
                                message = "Image Upload Completed!",
                                data = response.data
                            )
                        }

                        else -> {
                            NostraLogger.log("NostraFileUploadProcessor", "File upload completed!")
                            processor.finishOperation(
                                FileUploadConstants.UploadServiceTaskResultStatus.SUCCESS,
                                message = "File Upload Completed!",
                                data = response.data
                            )
                        }
                    }
                } else {
                    // This failure goes through reportFailure rather than finishOperation.
                    processor.reportFailure("Error while updating draft status for file upload!")
                }
            }
        }
    }

}
