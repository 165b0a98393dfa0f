/*
 * Sends a POST with a JSON body to a fixed HTTPS host and turns the outcome into a Result of
 * QuickPlayVideosResponse. The path is split into segments, and the caller's headers and query
 * parameters are added to the request. A 2xx body is decoded into the response type and paired
 * with the response headers. A failure to send is passed to the handler's exception path, and a
 * failure to decode becomes a ParsingError. A 401 clears the session before it goes to
 * handleUnauthorizedError, and every other non-2xx status goes to handleServerError.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import android.util.Log
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideoRequest
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideosResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString

private const val TAG = "NetworkRequestHandler"

suspend fun requestQuickPlayVideos(
    path: String,
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    requestBody: QuickPlayVideoRequest,
    networkRequestHandler: NetworkRequestHandler
): Result<QuickPlayVideosResponse> {
    val method = HttpMethod.POST
    val host = "connect-api.example"
    val splittedPaths = getPathSegments(path)

    // The tag marks this request's socket traffic for Android traffic accounting, and the finally
    // block clears it on every exit path.
    TrafficStats.setThreadStatsTag(12345)
    val response = try {
        networkRequestHandler.httpClientManager.getOkHttpClient().request {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(*splittedPaths.toTypedArray())
            }

            headers {
                // The JSON content type is appended first. Caller headers are appended after it,
                // so a caller-supplied Content-Type adds a second value rather than replacing this
                // one.
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach {
                    append(it.key, it.value)
                }
            }

            setBody(requestBody)

            queryParams.entries.forEach {
                parameter(it.key, it.value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                rawException = e
            )
        )
    } catch (exception: Exception) {
        // Every other exception thrown while building or sending the request is left to the
        // handler, which gets the method, host and unsplit path.
        return networkRequestHandler.handleException(
            method,
            host,
            path,
            exception,
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    val responseStatus = response.status.value
    if (response.status.isSuccess()) {
        val responseText = try {
            response.bodyAsText(Charsets.UTF_8)
                ?.let {
                    ObjectSerializer.json.decodeFromString<QuickPlayVideosResponse>(it)
                }
        } catch (e: Exception) {
            // The log line has the form "POST host+path : Error=…". The returned error carries a
            // new generic exception rather than e, so e's message survives only in this log.
            Log.e(
                TAG,
                StringBuilder()
                    .append(method.value)
                    .append(" ")
                    .append(host)
                    .append("+")
                    .append(path)
                    .append(" : ")
                    .append("Error=Unable to parse response body, Exception(${e.message})")
                    .toString()
            )
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                )
            )
        }

        // Only the first value of each header is kept. For example, two Set-Cookie values reduce
        // to the first one.
        val headers = response.headers.toMap()
            .mapValues { it.value.first() }

        // If decoding produced null, the same ParsingError is returned as for a decoding
        // exception.
        return if (responseText == null) {
            Log.e(
                TAG,
                StringBuilder()
                    .append(method.value)
                    .append(" ")
                    .append(host)
                    .append("+")
                    .append(path)
                    .append(" :  ")
                    .append("Error=Unable to parse response body")
                    .toString()
            )
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                )
            )
        } else {
            com.cyvira.network.Result.Success(
                responseText,
                headers = headers,
            )
        }
    } else {
        // A 401 clears the session before delegating, so stored state is dropped even if
        // handleUnauthorizedError retries or fails.
        if (response.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return networkRequestHandler.handleUnauthorizedError(
                method,
                host,
                path,
                response
            )
        }

        // Any other non-success status, such as 404 or 500, is handed to the handler together with
        // the raw response.
        return networkRequestHandler.handleServerError(
            method,
            host,
            path,
            response
        )
    }
}
