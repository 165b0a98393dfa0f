/*
 * Builds an HTTPS POST with a JSON content type to the leave endpoint and runs it through the
 * handler's Ktor client, mapping every outcome to a Result. Exceptions thrown while sending become
 * Error results. A 2xx reply is decoded with ObjectSerializer.json into Success along with its
 * headers. A 401 calls NetworkUtils.clearSession before handing off to handleUnauthorizedError,
 * and any other status goes to handleServerError.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityRequestBody
import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityResponse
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
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.client.request.setBody
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal suspend fun leaveCommunityRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    body: LeaveCommunityRequestBody,
    handler: NetworkRequestHandler
): Result<LeaveCommunityResponse> {
    val method = HttpMethod.POST
    val host = "connect-api.community.example"

    val path = "api/v2/community/leave"
    // The path is split so that each segment is appended on its own rather than as one raw string.
    val segments = splitPathSegments(path)

    // This tags sockets opened on this thread for TrafficStats accounting, and the finally block
    // clears the tag whether execute returns or throws.
    TrafficStats.setThreadStatsTag(12345)

    val response = try {
        val client = handler.httpClientManager.getHttpClient()

        val builder = HttpRequestBuilder()
        builder.method = method.toKtorHttpMethod()
        builder.url {
            protocol = URLProtocol.HTTPS
            this.host = host
            appendPathSegments(*segments.toTypedArray())
        }
        builder.headers {
            // The default Content-Type goes in first and the caller headers after it; because
            // append adds values, a caller Content-Type would become a second value rather than a
            // replacement.
            val defaults = mapOf<Any?, Any?>("Content-Type" to "application/json").entries.iterator()
            while (defaults.hasNext()) {
                val entry = defaults.next() as Map.Entry<*, *>
                append(entry.key as String, entry.value as String)
            }
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }

        builder.setBody<Any>(body)
        queryParams.forEach { (key, value) ->
            builder.parameter(key, value)
        }
        // Exceptions from connecting or sending are caught by the handlers below; an HTTP error
        // status does not throw here and is checked after the try.
        HttpStatement(builder, client).execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = e
            ),
            null
        )
    } catch (e: Exception) {
        // Any other exception is delegated with method, host and path so the handler can map it to
        // an Error.
        return NetworkRequestHandler.handleException(
            method,
            host,
            path,
            e,
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    // isSuccess accepts statuses 200 through 299.
    if (response.status.isSuccess()) {
        val parsed = try {
            val text: String? = response.bodyAsText(Charsets.UTF_8)
            if (text != null) {
                ObjectSerializer.json.decodeFromString(LeaveCommunityResponse.serializer(), text)
            } else {
                null
            }
        } catch (e: Exception) {
            // The parse exception only reaches the log text, while the returned error carries a
            // fresh generic exception.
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
                null
            )
        }

        // Each header name keeps only its first value, so two Set-Cookie values leave just the
        // first.
        val responseHeaders = response?.headers?.toMap()?.mapValues { it.value.first() } ?: emptyMap()
        // parsed is null only when the body text was null.
        if (parsed != null) {
            return Result.Success(parsed, responseHeaders) as Result<LeaveCommunityResponse>
        }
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
            null
        )
    }

    if (response.status == HttpStatusCode.Unauthorized) {
        NetworkUtils.clearSession()
        return handler.handleUnauthorizedError(HttpMethod.POST, host, path, response)
    }
    // Any non-2xx status other than 401, for example 404 or 500, ends here.
    return handler.handleServerError(HttpMethod.POST, host, path, response)
}
