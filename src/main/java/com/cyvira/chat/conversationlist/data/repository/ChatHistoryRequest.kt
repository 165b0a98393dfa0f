/*
 * Performs the GET for one chat-history page over the shared Ktor client and maps the outcome to a
 * Result. The URL and header builders shape the request, and query parameters are added one by
 * one. A 2xx response is deserialized into FetchChatHistoryResponse, a 401 leads to session
 * clearing, and any other status goes to the request handler's server-error path. Errors thrown by
 * the request return early and never reach the status checks.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.chat.presentation.conversation.models.FetchChatHistoryResponse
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

internal suspend inline fun chatHistoryRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    requestHandler: NetworkRequestHandler
): Result<FetchChatHistoryResponse> {
    val method: HttpMethod = HttpMethod.GET
    val host: String = "connect-api.example"
    val path: String = "api/v2/chat/conversation-history"
    val pathSeg = splitPathSegments(path)
    // The thread traffic tag is set just before the request and cleared in the finally block, so
    // it covers only the execute call, whether that call succeeds or throws.
    TrafficStats.setThreadStatsTag(12345)
    val response = try {
        val client = NostraHttpClientManager.getHttpClient()
        val request = HttpRequestBuilder().apply {
            this.method = method.toKtorHttpMethod()
            url(ChatHistoryUrlBuilder(pathSegments = pathSeg))
            headers(ChatHistoryHeadersBuilder(headers = headers))
            // Each entry becomes a URL query parameter, for example
            // page_size=20&page_no=1&conversation_id=… in map order.
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }
        HttpStatement(request, client).execute()
    } catch (ex: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = ex
            )
        )
    } catch (ex: Exception) {
        // Every other thrown exception is turned into a Result by
        // NetworkRequestHandler.handleException from the method, host and path.
        return NetworkRequestHandler.handleException(
            method,
            host,
            path,
            ex
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
    return when {
        response.status.isSuccess() -> {
            // Any 2xx status is read as text and deserialized; a parse exception is logged and
            // returned as a ParsingError that does not carry the original exception.
            val data: FetchChatHistoryResponse? = try {
                response.bodyAsText()?.let {
                    ObjectSerializer.deserialize(
                        it,
                        FetchChatHistoryResponse.serializer()
                    )
                }
            } catch (ex: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    StringBuilder().append(method.value).append(" ").append(host).append("+").append(path)
                        .append(" : Error=Unable to parse response body, Exception(")
                        .append(ex.message)
                        .append(")")
                        .toString()
                )
                return Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }

            // Each header keeps only its first value; with two Set-Cookie values, only the first
            // is passed on.
            val responseHeaders = response.headers?.toMap()?.mapValues { it.value.first() }
                ?: emptyMap()
            // A null result from deserialization is logged and reported as a ParsingError as well.
            if (data != null) {
                Result.Success(data, responseHeaders)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    StringBuilder().append(method.value).append(" ").append(host).append("+").append(path)
                        .append(" :  Error=Unable to parse response body")
                        .toString()
                )
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }
        }

        // A 401 clears the stored session before the handler builds the unauthorized result; every
        // other non-2xx status goes to handleServerError.
        response.status == HttpStatusCode.Unauthorized -> {
            NetworkUtils.clearSession()
            requestHandler.handleUnauthorizedError(method, host, path, response)
        }

        else -> requestHandler.handleServerError(method, host, path, response)
    }
}
