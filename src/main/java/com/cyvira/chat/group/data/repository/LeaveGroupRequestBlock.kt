/*
 * Performs the leave-group POST and turns the raw HTTP response into a Result. The request is
 * assembled from the handler's client, a URL from PathSegmentsUrlBlock, headers from HeadersBlock,
 * the serialized body and any query parameters. The reply is then sorted by status: a 2xx body is
 * decoded with the shared JSON serializer, a 401 clears the session before delegating, and every
 * other status goes to the handler's server-error path. Transport failures return early, before
 * any status is checked.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.chat.group.data.model.LeaveGroupRequest
import com.cyvira.chat.group.data.model.LeaveGroupResponse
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.client.request.setBody
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the leave-group POST request and maps the HTTP response to a [Result].
 */
class LeaveGroupRequestBlock(
    private val headers: Map<String, String>,
    private val params: Map<String, Any?>,
    private val body: LeaveGroupRequest,
    private val handler: NetworkRequestHandler
) : suspend (CoroutineScope) -> Result<LeaveGroupResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<LeaveGroupResponse> {
        val method = HttpMethod.POST
        val pathSegments = splitPathSegments("api/v2/chat/group/leave-group")
        // Traffic on this thread is tagged for network accounting. The finally block clears the
        // tag whether the call succeeds or throws.
        TrafficStats.setThreadStatsTag(12345)
        val response: HttpResponse = try {
            val client = handler.httpClientManager.getHttpClient()
            val builder = HttpRequestBuilder()
            builder.method = method.toKtorHttpMethod()
            builder.url(PathSegmentsUrlBlock(pathSegments))
            builder.headers(HeadersBlock(headers))
            builder.setBody(body)
            for ((key, value) in params) {
                builder.parameter(key, value)
            }
            // Executing the statement yields the response. Any throw here, including a connection
            // failure, skips all status handling below.
            HttpStatement(builder, client).execute()
        } catch (e: NoTransformationFoundException) {
            // A missing body converter is reported as a parsing failure, not a network one.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            // All other exceptions are mapped by the shared handler, which receives the method,
            // host and path for its report.
            return NetworkRequestHandler.handleException(
                method,
                "connect-api.service.example",
                "api/v2/chat/group/leave-group",
                e
            )
        } finally {
            TrafficStats.clearThreadStatsTag()
        }

        // Any 2xx status counts as success. The body is read as UTF-8 text and decoded into
        // LeaveGroupResponse.
        if (response.status.isSuccess()) {
            val data: LeaveGroupResponse?
            try {
                val responseBody: String? = response.bodyAsText(Charsets.UTF_8)
                // A null body leaves data null. That case falls through to the logged parsing
                // error below instead of throwing.
                data = responseBody?.let { ObjectSerializer.json.decodeFromString(LeaveGroupResponse.serializer(), it) }
            } catch (e: Exception) {
                // Decoding failures are logged with the method, host, path and exception message.
                // The returned error wraps a fresh exception rather than the original one.
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    StringBuilder().append(method.value).append(" ").append("connect-api.service.example").append("+").append("api/v2/chat/group/leave-group")
                        .append(" : Error=Unable to parse response body, Exception(")
                        .append(e.message)
                        .append(")")
                        .toString()
                )
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            // Keep only the first value of every response header
            val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
            if (data != null) {
                // Success carries the decoded data and the flattened headers. For example, a
                // header with values a and b is returned as a.
                return Result.Success(data, responseHeaders)
            }
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                StringBuilder().append(method.value).append(" ").append("connect-api.service.example").append("+").append("api/v2/chat/group/leave-group")
                    .append(" :  Error=Unable to parse response body")
                    .toString()
            )
            return Result.Error(
                ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }

        // A 401 clears the stored session before the handler builds the unauthorized result.
        if (response.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(
                HttpMethod.POST,
                "connect-api.service.example",
                "api/v2/chat/group/leave-group",
                response
            )
        }
        // Every remaining non-2xx status, such as 404 or 500, is delegated to the handler's
        // server-error mapping.
        return handler.handleServerError(
            HttpMethod.POST,
            "connect-api.service.example",
            "api/v2/chat/group/leave-group",
            response
        )
    }
}
