/*
 * Sends a comment as a JSON POST over HTTPS and turns the reply into a Result. The request is
 * built from a fixed host and path plus the caller's headers and query parameters. Transport
 * failures are mapped to errors before any status is read. A 2xx body is decoded into
 * AddCommentResponse, a 401 clears the session before being passed to the handler, and every other
 * status goes to the server-error handler.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.comment.AddCommentRequest
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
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
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

internal suspend fun addCommentRequestCall(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    request: AddCommentRequest,
    networkRequestHandler: NetworkRequestHandler,
): Result<AddCommentResponse> {
    val method = HttpMethod.POST

    val baseUrl = "connect-api.example"

    val relativePath = "/api/v2/comment"

    val pathSegments = splitPathSegments(relativePath)

    // Tags this thread's socket traffic for TrafficStats. The finally block clears the tag whether
    // the request returns or throws, so it does not carry over to later work on the same thread.
    TrafficStats.setThreadStatsTag(12345)

    val response = try {

        val httpClient = NostraHttpClientManager.getHttpClient()


        httpClient.request {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = baseUrl
                appendPathSegments(*pathSegments.toTypedArray())
            }
            headers {
                // The default Content-Type is appended first, and the caller's headers are
                // appended after it, so a repeated key gains another value rather than replacing
                // this one.
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach { (key, value) ->
                    append(key, value)
                }
            }
            setBody<Any>(request)
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        // No converter could produce the requested type
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e))
    } catch (e: Exception) {
        // Any other failure during the request is mapped by the shared handler, which receives the
        // method and endpoint as context.
        return NetworkRequestHandler.handleException(method, baseUrl, relativePath, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    val status = response.status.value

    when {
        // A 204, or any 2xx with an empty body, also lands here. Decoding the empty string then
        // throws, and the result becomes ParsingError.
        status in 200..299 -> {
            // Successful response, parse the response body
            val responseObject = try {
                val responseString = response.bodyAsText()
                responseString?.let { ObjectSerializer.json.decodeFromString(AddCommentResponse.serializer(), it) }
            } catch (e: Exception) {
                SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $baseUrl+$relativePath : Error=Unable to parse response body, Exception(${e.message})")
                return Result.Error(ErrorResponse(
                    failure = Failure.ParsingError,
                    message="Something went wrong!",
                    exception = Exception("Error parsing response body")
                ))
            }
            // Multi-valued headers keep only their first value, so two Set-Cookie lines yield just
            // the first one.
            val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
            if (responseObject != null) {
                return Result.Success(responseObject, responseHeaders)
            } else {
                SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $baseUrl+$relativePath :  Error=Unable to parse response body")
                return Result.Error(ErrorResponse(
                    failure = Failure.ParsingError,
                    message="Something went wrong!",
                    exception = Exception("Error parsing response body")
                ))
            }
        }
        // This branch is checked after the 2xx range, so only 401 reaches it. The session is
        // cleared before the handler sees the response.
        response.status == HttpStatusCode.Unauthorized -> {
            // Delegate to NetworkUtils for the onAuthToken callback
            NetworkUtils.clearSession()
            return networkRequestHandler.handleUnauthorizedError<AddCommentResponse>(HttpMethod.POST, baseUrl, relativePath, response)
        }
        else -> {
            // Every remaining status ends here, including 1xx, 3xx, 4xx other than 401, and 5xx.
            return networkRequestHandler.handleServerError<AddCommentResponse>(HttpMethod.POST, baseUrl, relativePath, response)
        }
    }
}
