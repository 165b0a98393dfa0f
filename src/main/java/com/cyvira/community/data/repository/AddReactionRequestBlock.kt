/*
 * Posts a reaction and turns the HTTP outcome into a Result. The request goes through the shared
 * Ktor client, with AddReactionUrlConfig setting the address and AddReactionHeadersConfig setting
 * the headers. Transport failures return early. A success status decodes the body into
 * ReactionResponse and pairs it with the flattened response headers. A 401 clears the session
 * before the unauthorized handler runs, and any other status goes to the server-error handler.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.reactions.ReactionRequest
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Extension to add a reaction to a post
 * @param request body sent to the reaction endpoint
 * @return the parsed [ReactionResponse] together with the response headers, or an error result
 */
internal suspend fun CommunityRepositoryImpl.addReactionRequest(
    headers: Map<String, String>,
    queryParameters: Map<String, String>,
    request: ReactionRequest
): Result<ReactionResponse> {
    val method = HttpMethod.POST
    val hostAddress = "connect-api.community.example"
    val path = "api/v2/reaction"
    // The path is split into segments so that AddReactionUrlConfig can append them one by one to
    // the fixed host.
    val pathSegments = splitPathSegments(path)
    // Tags the socket traffic of this thread for network statistics
    TrafficStats.setThreadStatsTag(12345)
    val response: HttpResponse = try {
        val client: HttpClient = networkRequestHandler.httpClientManager.getHttpClient()
        client.request {
            this.method = method.toKtorHttpMethod()
            url(AddReactionUrlConfig(pathSegments))
            headers(AddReactionHeadersConfig(headers))
            // The body is serialized by the client's configured content negotiation, so a missing
            // converter surfaces as NoTransformationFoundException below.
            setBody<Any>(request)
            queryParameters.forEach { (key, value) ->
                parameter(key, value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        // Failures to convert the body are reported as a parsing error rather than going through
        // the generic network exception handling.
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = e
            ),
            null
        )
    } catch (e: Exception) {
        // Any other request failure is mapped by the shared handler, using the method, host and
        // path for its report.
        return NetworkRequestHandler.handleException(method, hostAddress, path, e)
    } finally {
        // Runs on every exit path, including the early error returns, so the statistics tag does
        // not stay on the thread.
        TrafficStats.clearThreadStatsTag()
    }

    if (response.status.isSuccess()) {
        val parsed: ReactionResponse?
        try {
            val body: String? = response.bodyAsText(Charsets.UTF_8)
            // A null body leaves parsed as null, which is handled as a parse error after the
            // headers are read.
            parsed = body?.let { ObjectSerializer.json.decodeFromString(ReactionResponse.serializer(), it) }
        } catch (e: Exception) {
            // Decoding errors are logged and returned as a parsing error that does not carry the
            // original exception.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $hostAddress+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body")
                ),
                null
            )
        }
        // Only the first value of each header is kept; for example, a header sent twice keeps its
        // first value.
        val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
        if (parsed != null) {
            return Result.Success(parsed, responseHeaders)
        }
        // Reached only when the body decoded to nothing.
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${method.value} $hostAddress+$path :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = Exception("Error parsing response body")
            ),
            null
        )
    }

    if (response.status == HttpStatusCode.Unauthorized) {
        // The stored session is cleared before the unauthorized handler builds the error result.
        NetworkUtils.clearSession()
        return networkRequestHandler.handleUnauthorizedError(method, hostAddress, path, response)
    }
    // Any remaining non-success status is handled here.
    return networkRequestHandler.handleServerError(method, hostAddress, path, response)
}
