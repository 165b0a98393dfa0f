/*
 * Sends one share request as an HTTPS POST and maps the outcome to a Result. The request is built
 * with the URL and header helpers and executed through the handler's HTTP client. A 2xx response
 * is decoded into SendPostInChatResponse, and a 401 clears the session before the handler maps it.
 * Any other status goes to handleServerError, while exceptions thrown while building or executing
 * the request go to handleException.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import android.net.TrafficStats
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatRequest
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

/**
 * Performs the HTTP network call and maps the response.
 */
internal suspend fun sendPostInChatHttp(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    request: SendPostInChatRequest,
    networkRequestHandler: NetworkRequestHandler
): Result<SendPostInChatResponse> {
    val method = HttpMethod.POST
    val host = "api.chat-service.example"
    val pathSegments = splitPathSegments("api/v2/chat/share-message")
    val pathString = "api/v2/chat/share-message"

    // The traffic tag is cleared in the finally block, so it is removed even when a catch branch
    // returns early.
    TrafficStats.setThreadStatsTag(12345)
    val ktorResponse = try {
        val client = networkRequestHandler.httpClientManager.getHttpClient()
        val httpRequestBuilder = HttpRequestBuilder().apply {
            this.method = method.toKtorHttpMethod()
            url {
                sendPostUrl(pathSegments)
            }
            headers {
                sendPostHeaders(headers)
            }
            // The body is the request object itself, not a string. How it becomes JSON depends on
            // the client returned by httpClientManager, with Content-Type set by sendPostHeaders.
            setBody<Any>(request)
            // The flow passes an empty map, so no query parameters are added on that path.
            queryParams.forEach { (key, value) -> parameter(key, value) }
        }
        val httpStatement = HttpStatement(httpRequestBuilder, client)
        httpStatement.execute()
    } catch (e: NoTransformationFoundException) {
        // This narrower catch must stay before the general Exception catch. If it came after, the
        // general catch would handle this exception and send it to handleException instead.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, host, pathString, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
    return when {
        // Any status from 200 to 299 counts as success. For example, 201 is decoded here, while
        // 401 falls through to the next branch.
        ktorResponse.status.value in 200..299 -> {
            val responseBody = try {
                // If reading or decoding the body throws, for example on malformed JSON, the error
                // is logged and the whole function returns a ParsingError immediately.
                val responseJson = ktorResponse.bodyAsText(Charsets.UTF_8)
                responseJson?.let {
                    ObjectSerializer.json.decodeFromString(SendPostInChatResponse.serializer(), it)
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    NetworkRequestHandler::class.java.simpleName,
                    "${method.value} $host+$pathString : Error=Unable to parse response body, Exception(${e.message})"
                )
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            // Only the first value of each response header is kept. For example, two values under
            // one name reduce to the earlier one.
            val responseHeaders: Map<String, String> =
                ktorResponse?.headers?.toMap()?.mapValues { it.value.first() } ?: emptyMap()
            if (responseBody != null) {
                Result.Success(responseBody, responseHeaders)

            } else {
                SentryLogcatAdapter.e(
                    NetworkRequestHandler::class.java.simpleName,
                    "${method.value} $host+$pathString :  Error=Unable to parse response body"
                )
                Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }

        }
        // HttpStatusCode.Unauthorized is checked only after the 2xx branch, so it applies to non-success
        // statuses only; it reports through NetworkUtils before the handler maps the response.
        ktorResponse.status == HttpStatusCode.Unauthorized -> {
            NetworkUtils.clearSession()
            // The session is cleared before handleUnauthorizedError receives the raw response.
            networkRequestHandler.handleUnauthorizedError(HttpMethod.POST, host, pathString, ktorResponse)
        }
        else -> {
            networkRequestHandler.handleServerError(HttpMethod.POST, host, pathString, ktorResponse)
        }
    }
}
