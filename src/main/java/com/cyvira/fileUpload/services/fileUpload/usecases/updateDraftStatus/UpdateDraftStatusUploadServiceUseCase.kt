/*
 * Reports the outcome of each file in an upload request to the media backend as a draft status
 * update, then answers through one of two callbacks. Each file's metadata becomes a media item
 * marked COMPLETED or FAILED, tied to the draft id from the earlier create-draft response. Only a
 * successful call with an OK status reaches the success callback; any other result, or any
 * exception, calls the failure callback.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus

import com.cyvira.common.NostraLogger
import com.cyvira.fileUpload.FileUploadConstants
import com.cyvira.fileUpload.services.fileUpload.NostraFileUploadStep
import com.cyvira.fileUpload.services.fileUpload.UploadStatusSuccessCallback
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.response.FileUploadCreateDraftResponse
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusMediaItem
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

import io.sentry.Sentry

class UpdateDraftStatusUploadServiceUseCase {
    private val logTag = UpdateDraftStatusUploadServiceUseCase::class.java.simpleName

    suspend fun updateDraftStatus(
        fileUploadRequest: NostraFileUploadServiceRequest,
        networkRequestHandler: NetworkRequestHandler,
        data: FileUploadCreateDraftResponse,
        updateDraftSuccess: UploadStatusSuccessCallback,
        failureCallback: NostraFileUploadStep
    ) {
        try {

            val mediaItems = fileUploadRequest.fileMetaList.map { file ->
                val status = if (file.status == FileUploadConstants.UploadServiceFileStatus.COMPLETED) "COMPLETED" else "FAILED"

                UpdateDraftStatusMediaItem(
                    id = file.fileIndex,
                    fileMimeType = file.mimeType,
                    uploadUrl = file.serverItem?.cdnUrl ?: "",
                    status = status
                )
            }

            val request = UpdateDraftStatusRequest(
                draftId = data.data!!.draftId!!,
                media = mediaItems
            )

            val idx = networkRequestHandler.request<UpdateDraftStatusResponse>(
                method = HttpMethod.POST,
                host = "media-backend.example",
                path = "api/v2/update-media-status",
                body = request
            )

            // A Success whose status is not OK is handled the same as an error result.
            if (idx is Result.Success && idx.data.status == NostraApiStatus.NOSTRA_OK) {
                updateDraftSuccess.invoke(idx.data)
            } else {
                NostraLogger.error(logTag, "Error while updating draft status for file upload!")
                failureCallback.invoke()
            }
        }catch (e : Exception){
            e.printStackTrace()
            Sentry.captureException(e)
            failureCallback.invoke()
        }

    }
}
