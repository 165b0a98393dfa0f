/*
 * Sends the unsave request as an HTTPS POST to BASE_HOST with a JSON content type, the caller's
 * headers, query parameters and body, then maps the HTTP response to a Result. Client exceptions
 * go to NetworkRequestHandler.handleException, except NoTransformationFoundException, which
 * becomes a ParsingError. A 2xx body is decoded with ObjectSerializer, and a decoding failure or
 * null body also yields a ParsingError. A 401 clears the session before handleUnauthorizedError,
 * and any other non-2xx status goes to handleServerError.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.feed.RemoveSavedPostRequestBody
import com.cyvira.community.data.model.feed.RemoveSavedPostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.sentry.android.core.SentryLogcatAdapter
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import kotlin.text.Charsets

/**
 * Internal rather than private because SavePostPathBlock in this package also sets it as the host.
 */
internal const val BASE_HOST = "api.community.example"
private const val REMOVE_SAVED_POST_PATH = "api/v2/post/unsave"
private val requestMethod = HttpMethod.POST

private fun HeadersBuilder.applyHeaders(headers: Map<String, String>) {
    // The content type is appended before the caller's headers, so a caller-supplied Content-Type
    // is added as a second value rather than replacing this one.
    append(HttpHeaders.ContentType, "application/json")
    headers.forEach { (k, v) -> append(k, v) }
}

private fun URLBuilder.applyPathAndParams(pathSegments: List<String>) {
    protocol = URLProtocol.HTTPS
    host = BASE_HOST
    path(*pathSegments.toTypedArray())
}

suspend fun removeSavedPostRequest(
    headers: Map<String, String>,
    parameters: Map<String, String>,
    requestBody: RemoveSavedPostRequestBody,
    requestHandler: NetworkRequestHandler
): Result<RemoveSavedPostResponse> {
    val method = requestMethod
    val host = BASE_HOST
    val path = REMOVE_SAVED_POST_PATH
    // Only the URL uses the segments; the host and the unsplit path are kept for log lines and the
    // error handlers.
    val pathSegments = splitPathSegments(path)

    // Tags this thread's traffic until the request has completed or failed
    TrafficStats.setThreadStatsTag(12345)

    val response: HttpResponse = try {
        val httpClient = requestHandler.httpClientManager.getHttpClient()

        httpClient.request {
            this.method = method.toKtorHttpMethod()
            url { applyPathAndParams(pathSegments) }
            headers { applyHeaders(headers) }
            setBody<Any>(requestBody)
            // Each map entry becomes one query parameter, so keys cannot repeat.
            parameters.forEach { (k, v) -> parameter(k, v) }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError, "Something went wrong!", e
            ),
            null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(
            method, host, path, e
        )
    } finally {
        // Runs even when a catch block returns early, so the tag is cleared on every exit from the
        // request.
        TrafficStats.clearThreadStatsTag()
    }

    return if (response.status.isSuccess()) {
        val parsedBody = try {
            // A null text skips deserialization and falls through to the null-body branch below.
            val responseBodyText: String? = response.bodyAsText(Charsets.UTF_8)
            responseBodyText?.let { ObjectSerializer.deserialize<RemoveSavedPostResponse>(it) }
        } catch (e: Exception) {
            // The exception itself is only logged; the returned error wraps a fresh Exception, so
            // callers see a generic message.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }

        // Only the first value of each header is kept, so two Set-Cookie headers become one map
        // entry.
        val responseHeaders = response.headers?.toMap()
            ?.mapValues { (_, v) -> v.first() } ?: emptyMap()

        parsedBody?.let {
            Result.Success(it, responseHeaders)
        }
            ?: run {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path :  Error=Unable to parse response body"
                )
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    null
                )
            }
    } else {
        // The session is cleared before the unauthorized handler runs, so that handler already
        // sees a cleared session.
        if (response.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            requestHandler.handleUnauthorizedError(method, host, path, response)
        } else {
            requestHandler.handleServerError(method, host, path, response)
        }
    }
}
