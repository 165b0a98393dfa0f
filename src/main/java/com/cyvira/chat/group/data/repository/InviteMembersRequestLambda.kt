/*
 * Performs one HTTPS POST that invites users to a group and turns the outcome into a Result. The
 * request combines a fixed host and path with the caller's headers, query parameters and body, and
 * is sent through the handler's shared HTTP client. A 2xx body is decoded into
 * InviteMembersResponse. A 401 clears the session and goes to the handler's unauthorized path, and
 * every other status goes to its server-error path. Exceptions thrown while sending become Results
 * instead of propagating.
 */
package com.cyvira.chat.group.data.repository

import android.net.TrafficStats
import com.cyvira.chat.group.data.model.InviteMembersRequest
import com.cyvira.chat.group.data.model.InviteMembersResponse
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope

internal class InviteMembersRequestLambda(
    private val headers: Map<String, String>,
    private val queryParams: Map<String, String>,
    private val body: InviteMembersRequest,
    private val handler: NetworkRequestHandler
) : suspend (CoroutineScope) -> Result<InviteMembersResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<InviteMembersResponse> {
        val method = HttpMethod.POST
        val host = "connect-api.service.example"
        val path = "api/v2/chat/group/invite-members"
        headers.toString()
        queryParams.toString()
        body.toString()
        val pathSegments = splitPathSegments(path)
        // Tags this thread's socket traffic for Android network statistics; the finally block
        // clears the tag whether the send succeeds or throws, so it does not stay on a reused
        // thread.
        TrafficStats.setThreadStatsTag(12345)
        val httpResponse: HttpResponse = try {
            val client = handler.httpClientManager.getHttpClient()
            val builder = HttpRequestBuilder()
            builder.method = method.toKtorHttpMethod()
            builder.url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(*pathSegments.toTypedArray())
            }
            builder.headers {
                // Content-Type is appended before the caller's headers, so a caller-supplied
                // Content-Type is added as a second value rather than replacing this one.
                mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
                    append(key, value)
                }
                headers.forEach { (key, value) ->
                    append(key, value)
                }
            }
            // The body is set with type Any, leaving its encoding to the client's configured
            // content conversion.
            builder.setBody<Any>(body)
            queryParams.forEach { (key, value) ->
                builder.parameter(key, value)
            }
            HttpStatement(builder, client).execute()
        } catch (e: NoTransformationFoundException) {
            // This branch must stay ahead of the general Exception catch, which would otherwise
            // take it, and it returns a fixed user-facing message.
            return Result.Error(
                error = ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = e
                )
            )
        } catch (e: Exception) {
            // Any other send failure is mapped by the handler's shared helper, with method, host
            // and path passed for context.
            return NetworkRequestHandler.handleException<InviteMembersResponse>(method, host, path, e)
        } finally {
            TrafficStats.clearThreadStatsTag()
        }
        val status = httpResponse.status.value

        // isSuccess holds for status codes 200 through 299.
        if (httpResponse.status.isSuccess()) {
            val responseObject = try {
                val responseBody: String? = httpResponse.bodyAsText(Charsets.UTF_8)
                responseBody?.let {
                    ObjectSerializer.json.decodeFromString(InviteMembersResponse.serializer(), it)
                }
            } catch (e: Exception) {
                // A body that fails to decode is logged with the exception text, then returned as
                // a ParsingError carrying a new exception, so the original cause is not in the
                // Result.
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                )
                return Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }
            // Multi-valued headers keep only their first value; for example, a header sent twice
            // with values a and b maps to a.
            val responseHeaders =
                httpResponse?.headers?.let { headerValues ->
                    headerValues.toMap().mapValues { it.value.first() }
                } ?: mapOf()
            // A null body text leaves responseObject null, and that case is logged and reported
            // the same way as a decode failure.
            return if (responseObject != null) {
                Result.Success(responseObject, responseHeaders)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path :  Error=Unable to parse response body"
                )
                Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }
        } else if (httpResponse.status == HttpStatusCode.Unauthorized) {
            // The session is cleared before delegating, so the handler's unauthorized handling
            // always runs after it is gone.
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(method, host, path, httpResponse)
        } else {
            // Every non-2xx status other than 401, such as 403 or 500, goes to the handler's
            // server-error mapping.
            return handler.handleServerError<InviteMembersResponse>(method, host, path, httpResponse)
        }
    }
}
