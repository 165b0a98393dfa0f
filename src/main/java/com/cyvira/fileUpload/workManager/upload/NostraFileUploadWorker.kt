/*
 * Runs as a WorkManager coroutine job that posts one local file as multipart form data to a given
 * URL. Input arrives as a JSON string under "input_json_str". It is decoded into FileUploadData
 * and validated. The file's bytes are then read through the content resolver and sent with a newly
 * built HTTP client. A successful response body is returned as "output_json_str". Invalid input, a
 * non-2xx status or any caught exception ends in Result.Failure, which WorkManager treats as final
 * rather than retrying.
 */
package com.cyvira.fileUpload.workManager.upload

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.utils.media.MediaTypeDetector
import com.cyvira.network.NostraHttpClientProvider
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NostraFileUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    private companion object {
        /**
         * Logs the message under the worker's class name and returns a failure that carries no
         * output data.
         */
        private fun createFailure(
            worker: NostraFileUploadWorker,
            message: String
        ): Result.Failure {
            NostraLogger.error(worker.javaClass.simpleName, message)
            return Result.Failure()
        }
    }

    /**
     * Runs on the IO dispatcher because reading the file through the content resolver blocks.
     */
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        val inputJsonStr = this@NostraFileUploadWorker.inputData.getString("input_json_str")
        // Null input, malformed JSON and decoded data with an empty local URI or upload URL all
        // become null here, so each reaches the same failure below.
        val fileUploadData = try {
            inputJsonStr?.let {
                ObjectSerializer.json
                    .decodeFromString(FileUploadData.serializer(), it)
                    .takeIf { data ->
                        data.localFileUriStr.isNotEmpty() && data.uploadUri.isNotEmpty()
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (fileUploadData == null) return@withContext createFailure(
            this@NostraFileUploadWorker,
            "Invalid input data!"
        )

        val app = NostraAppProvider.getApp() as NostraApplication

        // A new client is made for every run and closed in the finally block, whether the upload
        // succeeds or fails.
        val httpClient = NostraHttpClientProvider().createHttpClient(app)

        try {
            val fileUri = Uri.parse(fileUploadData.localFileUriStr)
            // A null stream from the resolver is turned into an exception so that the catch below
            // handles it like any other error.
            val fileStream = this@NostraFileUploadWorker.applicationContext
                .contentResolver
                .openInputStream(fileUri) ?: error("Failed to open input stream for file upload!")
            val fileName = MediaTypeDetector.getFileName(fileUri)
                ?: error("Failed to get file name for file upload!")

            val formData = formData {
                // The whole file is read into memory before the request is built, so memory use
                // grows with file size.
                append("file", fileStream.readBytes(), Headers.build {
                    // The form field is named "file", and the filename parameter carries the name
                    // resolved from the URI.
                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                })
            }
            val response: HttpResponse = httpClient.request {
                method = HttpMethod.Post
                setBody(MultiPartFormDataContent(formData))
                url(fileUploadData.uploadUri)

                // Upload progress is not tracked
                onUpload { _, _ -> }
            }

            // Any 2xx status counts as success, and the body text is passed on as output without
            // being parsed.
            if (response.status.isSuccess()) {
                val outputData = Data.Builder().also {
                    it.putString("output_json_str", response.bodyAsText())
                }.build()

                return@withContext Result.Success(outputData)
            } else {
                // For example, a 413 reply ends as a failure logged with "status code: 413".
                return@withContext createFailure(
                    this@NostraFileUploadWorker,
                    "File upload failed with status code: ${response.status.value}"
                )
            }
        } catch (e: Exception) {
            // Exceptions from opening, reading or sending the file are reported to Sentry before
            // the failure is returned.
            Sentry.captureException(e)
            e.printStackTrace()

            return@withContext createFailure(
                this@NostraFileUploadWorker,
                "Exception during file upload: ${e.message}"
            )
        } finally {
            // This runs after every return inside the try, including the success path.
            httpClient.close()
        }
    }
}
