/*
 * Asks the upload server for upload locations for a batch of files and reports the outcome through
 * callbacks. The single suspend method turns each file's metadata into a request item and posts
 * them all, with the feature, in one call. It checks both the network result and a status string
 * in the body. The success callback gets the parsed response; otherwise the failure callback runs.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls

import com.cyvira.common.NostraLogger
import com.cyvira.fileUpload.services.fileUpload.UploadStatusSuccessCallback
import com.cyvira.fileUpload.services.fileUpload.NostraFileUploadStep
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models.FetchFileUploadServerUrlResponse
import com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models.FileUploadServerUrlRequest
import com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models.UploadServerUrlRequestItem
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import io.sentry.Sentry

class FetchServerFileLocationUploadServiceUseCase {
    suspend fun fetchUploadUrlsFromServer(
        request: NostraFileUploadServiceRequest,
        networkRequestHandler: NetworkRequestHandler,
        uploadStatusSuccessCallback: UploadStatusSuccessCallback,
        uploadStatusFailureCallback: NostraFileUploadStep
    ) {
        try {
            val fileUploadItemsToSend =
                ArrayList<UploadServerUrlRequestItem>()
            // One item per fileMetaList entry, in list order, with fileIndex sent as fileUploadId;
            // an empty list still sends a request with no medias.
            request.fileMetaList.forEach { fileUploadItem ->
                fileUploadItemsToSend.add(
                    UploadServerUrlRequestItem(
                        fileUploadId = fileUploadItem.fileIndex,
                        fileMimeType = fileUploadItem.mimeType
                    )
                )
            }
            val fetchFileUploadServerUrlRequest = FileUploadServerUrlRequest(
                medias = fileUploadItemsToSend,
                feature = request.feature
            )
            val fileLocationServerResponse =
                networkRequestHandler.request<FetchFileUploadServerUrlResponse>(
                    method = HttpMethod.POST,
                    host = "upload-api.example",
                    path = "api/v2/presigned-urls",
                    body = fetchFileUploadServerUrlRequest
                )
            // Success requires a Success result whose status is exactly "NOSTRA_OK"; a null
            // status, any other value, or a non-Success result falls through to the failure path
            // below.
            if (fileLocationServerResponse is Result.Success) {
                val fileLocationServerResponseResult = fileLocationServerResponse.data
                if(fileLocationServerResponseResult.status?.equals("NOSTRA_OK") == true){
                    uploadStatusSuccessCallback.invoke(fileLocationServerResponseResult)
                    // Returning here keeps the error log and failure callback from also running
                    // after success.
                    return
                }
            }
            NostraLogger.error(
                FetchServerFileLocationUploadServiceUseCase::class.java.simpleName,
                "Error while fetching upload urls"
            )
            uploadStatusFailureCallback.invoke()

        } catch (e: Exception) {
            // Exceptions thrown while building or sending the request, or by the success callback
            // itself, end up here, so the failure callback can run even after the success callback
            // has been called.
            e.printStackTrace()
            Sentry.captureException(e)
            uploadStatusFailureCallback.invoke()
        }
    }
}
