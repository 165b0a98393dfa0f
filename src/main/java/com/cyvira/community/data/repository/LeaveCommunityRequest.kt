package com.cyvira.community.data.repository

import android.net.TrafficStats
import androidx.credentials.b_2
import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityRequestBody
import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPath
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
import io.ktor.http.d
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

/**
 * Builds and sends the POST, then maps every outcome to a Result instead of throwing: parse
 * failures become ParsingError, thrown request errors go to handleRequestException, and
 * non-success statuses go to the handler.
 */
@OptIn(InternalAPI::class)
internal suspend fun leaveCommunityRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    body: LeaveCommunityRequestBody,
    handler: NetworkRequestHandler
): Result<LeaveCommunityResponse> {
    val method = HttpMethod.POST
    val host = "connect-api.community.example"

    val path = "api/v2/community/leave"
    val segments = path.splitPath()

    // The tag attributes this thread's socket traffic in network stats; the finally block clears
    // it on every path so later work on a pooled thread is not mis-tagged.
    TrafficStats.setThreadStatsTag(12345)

    val response = try {
        val client = handler.httpClientManager.getHttpClient()

        val builder = HttpRequestBuilder()
        builder.method = method.ktorMethod
        builder.url {
            protocol = URLProtocol.d
            this.host = host
            d(*segments.toTypedArray())
        }
        builder.headers {
            // Default headers such as the JSON Content-Type are added first, so caller headers
            // added after them can append to the same keys.
            val defaults = b_2.q(this, "Content-Type", "application/json")
            while (defaults.hasNext()) {
                val entry = defaults.next() as Map.Entry<*, *>
                e(entry.key as String, entry.value as String)
            }
            headers.forEach { (key, value) ->
                e(key, value)
            }
        }

        builder.body = body
        // The body type is declared as Any, so serialization relies on the client's configured
        // content negotiation for the runtime body.
        builder.bodyType = typeInfo<Any>()
        queryParams.forEach { (key, value) ->
            builder.parameter(key, value)
        }
        HttpStatement(builder, client).execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                type = Failure.ParsingError,
                message = "Something went wrong!",
                exception = e
            ),
            null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleRequestException(
            method,
            host,
            path,
            e,
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    if (b_2.v(response)) {
        // A null body and a body that fails to decode both produce the same ParsingError, but only
        // decode failures log the exception message.
        val parsed = try {
            val text: String? = response.bodyAsText(Charsets.UTF_8)
            if (text != null) {
                ObjectSerializer.json.decodeFromString(LeaveCommunityResponse.serializer(), text)
            } else {
                null
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.b(
                "NetworkRequestHandler",
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(
                ErrorResponse(
                    type = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body")
                ),
                null
            )
        }

        // Only the first value of each multi-valued response header is kept.
        val responseHeaders = response?.headers?.toMap()?.mapValues { it.value.first() } ?: emptyMap()
        if (parsed != null) {
            return b_2.g(responseHeaders, parsed, parsed, responseHeaders) as Result<LeaveCommunityResponse>
        }
        SentryLogcatAdapter.b(
            "NetworkRequestHandler",
            "${method.value} $host+$path :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                type = Failure.ParsingError,
                message = "Something went wrong!",
                exception = Exception("Error parsing response body")
            ),
            null
        )
    }

    // One specific status triggers a global NetworkUtils hook before its own handler; every other
    // non-success status goes to handleErrorResponse.
    if (response.status == HttpStatusCode.j) {
        NetworkUtils.onSpecialStatus()
        return handler.handleSpecialStatusResponse(HttpMethod.POST, host, path, response)
    }
    return handler.handleErrorResponse(HttpMethod.POST, host, path, response)
}
