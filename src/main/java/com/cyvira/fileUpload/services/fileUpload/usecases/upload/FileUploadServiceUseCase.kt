/*
 * Runs the upload stage of the file upload service. It walks the request's fileMetaList in order
 * and reads each allowed file fully into memory from its content URI. It sends each file with Ktor
 * to the location the server gave, then writes COMPLETED or FAILED into that meta's status.
 * Failures stay per file: the loop always continues, and uploadStep is called once at the end
 * whatever the outcomes.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.upload

import android.net.Uri
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.fileUpload.FileUploadConstants
import com.cyvira.fileUpload.services.fileUpload.NostraFileUploadStep
import com.cyvira.fileUpload.services.fileUpload.UploadProgressListener
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.network.NostraHttpClientManager
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.isSuccess
import io.sentry.Sentry

/**
 * Uploads every file the server allowed to its upload location, one after another, then hands
 * over to the next stage through uploadStep. A location that comes with form fields is a form
 * upload (POST of the fields plus the file); one without is a PUT of the file's bytes.
 */
class FileUploadServiceUseCase {

    suspend fun uploadFiles(
        fileUploadRequest: NostraFileUploadServiceRequest,
        uploadStep: NostraFileUploadStep,
        progressListener: UploadProgressListener
    ) {
        // Read from the request, where the meta stage must already have filled it; if the list is
        // empty, nothing is uploaded and uploadStep still runs.
        val files = fileUploadRequest.fileMetaList
        // position is the file's place in this list and feeds the progress numbers; fileIndex is
        // used only in logs and in the fallback file name.
        files.forEachIndexed { position, file ->
            val uploadUrl = file.serverItem?.uploadUrl
            if (uploadUrl.isNullOrEmpty()) {
                // Not allowed by the server, so it is reported as not uploaded.
                file.status = FileUploadConstants.UploadServiceFileStatus.FAILED
                return@forEachIndexed
            }
            // Every branch of the try yields a status, so after this assignment no file with an
            // upload location stays PENDING.
            file.status = try {
                val app = NostraAppProvider.getApp() as NostraApplication
                // The whole file is read into a byte array before sending; a null stream from the
                // resolver becomes an exception, which is caught below and gives FAILED.
                val bytes = app.contentResolver.openInputStream(Uri.parse(file.localFileUri))
                    ?.use { it.readBytes() }
                    ?: error("Failed to open input stream for file upload!")
                val fields = file.serverItem?.fields.orEmpty()
                // A mime type that cannot be parsed throws here and also ends as FAILED.
                val contentType = ContentType.parse(file.mimeType)
                val response = NostraHttpClientManager.getHttpClient().request {
                    url(uploadUrl)
                    if (fields.isEmpty()) {
                        method = HttpMethod.Put
                        setBody(ByteArrayContent(bytes, contentType))
                    } else {
                        method = HttpMethod.Post
                        setBody(MultiPartFormDataContent(formData {
                            fields.forEach { (key, value) -> append(key, value) }
                            append("file", bytes, Headers.build {
                                append(HttpHeaders.ContentType, file.mimeType)
                                // Without a fileName the part is called "file" plus the index,
                                // e.g. file2 for fileIndex 2.
                                append(HttpHeaders.ContentDisposition, "filename=\"${file.fileName ?: "file${file.fileIndex}"}\"")
                            })
                        }))
                    }
                    // Example: with three metas, the second file passes 2 and 3 even if the first
                    // was skipped; an unknown content length falls back to the byte count.
                    onUpload { bytesSentTotal, contentLength ->
                        progressListener.invoke(
                            position + 1,
                            files.size,
                            bytesSentTotal,
                            contentLength ?: bytes.size.toLong()
                        )
                    }
                }
                // Any status outside 2xx is logged with its code and counts as FAILED.
                if (response.status.isSuccess()) {
                    FileUploadConstants.UploadServiceFileStatus.COMPLETED
                } else {
                    NostraLogger.error(TAG, "File ${file.fileIndex} upload failed with status code: ${response.status.value}")
                    FileUploadConstants.UploadServiceFileStatus.FAILED
                }
            } catch (e: Exception) {
                // Exceptions are reported to Sentry and logged, then the loop moves on to the next
                // file.
                Sentry.captureException(e)
                NostraLogger.error(TAG, "Exception during upload of file ${file.fileIndex}: ${e.message}")
                FileUploadConstants.UploadServiceFileStatus.FAILED
            }
        }
        // Called once after the loop, when every meta holds COMPLETED or FAILED.
        uploadStep.invoke()
    }

    private companion object {
        const val TAG = "FileUploadServiceUseCase"
    }
}
