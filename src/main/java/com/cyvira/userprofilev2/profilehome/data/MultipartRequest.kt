/*
 * Sends one multipart POST to a fixed HTTPS host and path, carrying the caller's headers, form
 * fields and media files, and turns the outcome into a Result of UpdateProfilePictureResponse.
 * Exceptions thrown while sending go to handleException. A 2xx body is decoded with
 * ObjectSerializer.json. A 401 clears the session and then goes to handleUnauthorizedError. Every
 * other status goes to handleServerError.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.network.splitPathSegments
import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.MediaFileData
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Objects
import kotlinx.serialization.decodeFromString

private val TAG = "NetworkRequestHandler"

internal suspend fun NetworkRequestHandler.multipartRequest(headers: Map<String, String>, formFields: LinkedHashMap<String, String>, mediaFiles: Map<String, List<MediaFileData>>): Result<UpdateProfilePictureResponse> {
    val method = HttpMethod.POST
    val host = "api.example"
    val urlPath = "/api/v2/upload-media"
    Objects.toString(headers)
    Objects.toString(formFields)
    val pathSegments = splitPathSegments(urlPath)
    // The catch block returns early, so response is assigned only when the request completes.
    val response: HttpResponse = try {
        val client = httpClientManager.client()
        client.request {
            this.method = method.ktorMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(pathSegments)
            }
            this.headers {
                headers.forEach { (key, value) -> append(key, value) }
            }
            // Form fields and media files go into one multipart body, built by
            // buildMultipartContent.
            setBody(buildMultipartContent(formFields, mediaFiles))
            onUpload { bytesSentTotal, contentLength ->
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The exception becomes a Result, so callers get an error value instead of a thrown
        // exception.
        return handleException(method, host, urlPath, e)
    } finally {
        // This runs on both success and failure, so the thread's traffic stats tag is cleared
        // either way.
        TrafficStats.clearThreadStatsTag()
    }
    // isSuccess accepts any 2xx status, not just 200.
    return if (response.status.isSuccess()) {
        val body = try {
            val text = response.bodyAsText()
            // Malformed JSON, or JSON that doesn't fit UpdateProfilePictureResponse, throws here
            // and is caught just below.
            text?.let { ObjectSerializer.json.decodeFromString<UpdateProfilePictureResponse>(it) }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "${method.value} $host+$urlPath : Error=Unable to parse response body, Exception(${e.message})")
            // A parse failure returns a generic ParsingError Result. The exception's message is
            // only logged.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")))
        }

        // Only the first value of each header is kept. For example, two Set-Cookie values become
        // just the first one.
        val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
        body?.let {
            Result.Success(
                data = it,
                headers = responseHeaders
            )
        } ?: run {
            // This branch handles a body that came back null after a 2xx response. It returns the
            // same ParsingError as a decode failure.
            SentryLogcatAdapter.e(TAG, "${method.value} $host+$urlPath :  Error=Unable to parse response body")
            Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")))
        }
    } else if (response.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the 401 is passed on, so it is cleared even if that
        // handler fails.
        NetworkUtils.clearSession()
        handleUnauthorizedError(method, host, urlPath, response)
    } else {
        handleServerError(method, host, urlPath, response)
    }
}
