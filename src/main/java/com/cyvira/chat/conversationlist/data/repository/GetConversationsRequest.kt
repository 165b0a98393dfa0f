/*
 * Sends the GET request that fetches the conversation list and turns every outcome into a Result.
 * The request uses the handler's shared HTTP client, with its URL and headers set by the two
 * configurator classes and each parameter added as a query parameter. Transport failures become an
 * error result before any status check. A 2xx body is decoded into the response model and paired
 * with the response headers, while other statuses go to the handler's error builders.
 */
package com.cyvira.chat.conversationlist.data.repository

import android.net.TrafficStats
import com.cyvira.chat.conversationlist.data.model.FetchConversationsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal suspend fun getConversationsRequest(
    headers: Map<String, String>,
    parameters: Map<String, Any?>,
    requestHandler: NetworkRequestHandler
) : Result<FetchConversationsResponse> {

    val method = HttpMethod.GET
    val host = "connect-api.chat-service.example"
    val path = "/api/v2/chat/fetch-conversations"

    // UrlPathConfigurator appends these segments and sets its own HTTPS scheme and host, so the
    // host value here is used only for logging and for the handler calls.
    val pathSegments = splitPathSegments(path)
    // Tags this thread's socket traffic for Android network statistics; the finally block clears
    // the tag whether the request succeeds or throws.
    TrafficStats.setThreadStatsTag(12345)
    val httpResponse: HttpResponse
    try {
        val client = requestHandler.httpClientManager.getHttpClient()
        httpResponse =
            client.prepareRequest {
                url(
                    UrlPathConfigurator(
                        pathSegments
                    )
                )
                this.method = method.toKtorHttpMethod()
                headers(
                    HeadersConfigurator(
                        headers
                    )
                )
                parameters.forEach { (key, value) ->
                    parameter(key, value)
                }
            }.execute()
    } catch (e: NoTransformationFoundException) {
        // This catch comes before the general Exception branch, so a missing body transformation
        // is reported as a parsing error instead of going through handleException.
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                e
            ),
            null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(
            method,
            host,
            path,
            e
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    if (httpResponse.status.isSuccess()) {
        return try {
            // Get response body as text and parse manually
            val responseText = httpResponse.bodyAsText(Charsets.UTF_8)
            val responseModel: FetchConversationsResponse? =
                ObjectSerializer.json.decodeFromString(FetchConversationsResponse.serializer(), responseText)
            // Keeps only the first value of each header name, so a header that appears several
            // times, such as repeated Set-Cookie lines, ends up as one entry.
            val rawResponse = httpResponse.headers.toMap().mapValues { it.value.first() }
            if (responseModel != null) {
                Result.Success(
                    responseModel,
                    rawResponse
                )
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path :  Error=Unable to parse response body"
                )
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    null
                )
            }
        } catch (e: Exception) {
            // Any failure while reading or decoding the body, such as malformed JSON, yields the
            // same parsing error as the null branch; the caught exception's message is only logged
            // and is not returned.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }
    } else {
        // For this status, NetworkUtils.clearSession runs before the request handler builds
        // the error result.
        if (httpResponse.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return requestHandler.handleUnauthorizedError(method, host, path, httpResponse)
        }
        // Every other non-2xx status, such as 403 or 500, goes to the handler without clearing the
        // session.
        return requestHandler.handleServerError(method, host, path, httpResponse)
    }
}
