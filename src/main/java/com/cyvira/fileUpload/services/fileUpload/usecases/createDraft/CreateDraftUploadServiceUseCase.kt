/*
 * Builds a draft request from the upload request's file metadata, posts it through the supplied
 * network handler and reports the result through one of two callbacks. Success is reported after
 * the try block, so an exception thrown by onSuccess is not caught here and cannot also fire
 * onError. Coroutine cancellation is rethrown rather than treated as an upload error.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.createDraft

import com.cyvira.common.NostraLogger
import com.cyvira.fileUpload.services.fileUpload.NostraFileUploadStep
import com.cyvira.fileUpload.services.fileUpload.UploadStatusSuccessCallback
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.request.CreateDraftRequestMediaItem
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.request.FileUploadCreateDraftRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.response.FileUploadCreateDraftResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import io.sentry.Sentry
import kotlin.coroutines.cancellation.CancellationException

internal class CreateDraftUploadServiceUseCase {
    suspend fun createDraftRequest(
        request: NostraFileUploadServiceRequest,
        networkRequestHandler: NetworkRequestHandler,
        onSuccess: UploadStatusSuccessCallback,
        onError: NostraFileUploadStep
    ) {
        var createdDraft: FileUploadCreateDraftResponse? = null
        try {
            // Each file becomes a media item keyed by its index; a file with no server item or no
            // CDN URL sends an empty string.
            val mediaItems = request.fileMetaList.map {
                CreateDraftRequestMediaItem(
                    it.fileIndex, it.mimeType, it.serverItem?.cdnUrl.orEmpty()
                )
            }

            val requestBody = FileUploadCreateDraftRequest(
                feature = request.feature, featureMeta = request.featureMeta, media = mediaItems
            )
            val response: Result<FileUploadCreateDraftResponse> = networkRequestHandler.request(
                method = HttpMethod.POST,
                host = "connect-api.service.example",
                path = "api/v2/draft-feature-media",
                body = requestBody
            )

            // A successful HTTP result still counts as a failure unless its status equals
            // "NOSTRA_OK"; any non-Success result also takes the error branch.
            if (response is Result.Success && response.data.status == "NOSTRA_OK") {
                createdDraft = response.data
            } else {
                NostraLogger.error(
                    "CreateDraftUploadServiceUseCase", "Error while creating draft for file upload!"
                )
                onError.invoke()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            onError.invoke()
        }
        // createdDraft stays null on every failure path, so onSuccess runs only when the draft was
        // accepted.
        createdDraft?.let { onSuccess.invoke(it) }
    }
}
