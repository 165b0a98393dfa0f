/*
 * Sends the reaction count GET request to a fixed HTTPS host through the shared client from
 * NostraHttpClientManager and turns the outcome into a Result. A 2xx response is decoded from
 * UTF-8 JSON into ReactionsCountResponse. A 401 clears the session before it is mapped to an
 * error. Other statuses and thrown exceptions go to the handler's shared error helpers.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.reactions.ReactionsCountResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal suspend fun NetworkRequestHandler.requestReactionsCount(
    headers: Map<String, String>,
    queryParams: Map<String, String>
): Result<ReactionsCountResponse> {
    val method = HttpMethod.GET
    val host = "connect-api.service.example"
    val path = "api/v2/reactions/count"
    // Path segments for the request URL
    val pathSegments: List<String> = taggedPathSegments(path)

    // Request failures return early from inside the try, so response is only used after a
    // completed exchange.
    val response: HttpResponse = try {
        val client = NostraHttpClientManager.getHttpClient()
        client.prepareRequest {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                this.path(*pathSegments.toTypedArray())
            }
            this.headers {
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach { (key, value) ->
                    append(key, value)
                }
            }
            // The same map is also sent as query parameters.
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }.execute()
    } catch (e: NoTransformationFoundException) {
        // A missing body transformation is reported as a ParsingError with a generic message
        // instead of going through handleException.
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = e
            ),
            data = null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, host, path, e)
    } finally {
        // Runs whether the request succeeded or threw, so the thread's traffic stats tag is
        // cleared on every path.
        TrafficStats.clearThreadStatsTag()
    }

    if (response.status.isSuccess()) {
        val reactionsCountData: ReactionsCountResponse?
        try {
            val responseBody: String? = response.bodyAsText(Charsets.UTF_8)
            reactionsCountData = responseBody?.let {
                // An empty or malformed body throws here and is caught below; a null body text
                // skips decoding and falls through to the null check further down.
                ObjectSerializer.json.decodeFromString(ReactionsCountResponse.serializer(), it)
            }
        } catch (e: Exception) {
            // The original exception's message survives only in this log line, because the
            // returned error carries a new generic exception.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body")
                ),
                data = null
            )
        }
        // Each header keeps only its first value, so a header sent twice, such as two Set-Cookie
        // values, appears once with the first value.
        val responseHeaders = response.headers?.toMap()?.mapValues { it.value.firstOrNull() } ?: emptyMap()
        if (reactionsCountData != null) {
            return Result.Success(reactionsCountData, responseHeaders) as Result<ReactionsCountResponse>
        }
        // Reached only when the body text was null, since a decoding failure has already returned.
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${method.value} $host+$path :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = Exception("Error parsing response body")
            ),
            data = null
        )
    }
    // Checked only after the 2xx branch, so a 401 first ends the stored session and then gets its
    // own error mapping.
    if (response.status == HttpStatusCode.Unauthorized) {
        NetworkUtils.clearSession()
        return handleUnauthorizedError(method, host, path, response)
    }
    return handleServerError(method, host, path, response)
}
