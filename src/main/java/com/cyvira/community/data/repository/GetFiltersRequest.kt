/*
 * Performs an HTTPS GET for the filters endpoint on the handler's Ktor client and turns the
 * outcome into a Result. A fixed JSON Content-Type header goes first, followed by the caller's
 * headers and query parameters. Exceptions from the request are mapped before any status is read.
 * A 2xx body is decoded as FiltersResponse along with the first value of each response header. A
 * 401 clears the session and goes to the unauthorized handler, and any other status goes to the
 * server-error handler.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.feed.FiltersResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.parameter
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

internal suspend fun getFiltersRequest(
    requestHeaders: Map<String, String> = emptyMap(),
    queryParams: Map<String, String> = emptyMap(),
    requestHandler: NetworkRequestHandler
): Result<FiltersResponse> {
    // The error handlers below receive the literal path string, not these computed segments.
    val pathSegments = taggedPathSegments("api/v2/filters")
    val response = try {
        val nostraHttpClient = requestHandler.httpClientManager.getHttpClient()

        // Build and execute the request
        nostraHttpClient.request {
            method = HttpMethod.GET.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = "connect-api.example"
                appendPathSegments(*pathSegments.toTypedArray())
            }
            headers {
                // The JSON Content-Type is appended first and the caller headers follow with
                // append, so a caller-supplied Content-Type adds a second value instead of
                // replacing it.
                val iterator = mapOf<Any?, Any?>("Content-Type" to "application/json").entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Map.Entry<*, *>
                    append(entry.key as String, entry.value as String)
                }
                requestHeaders.forEach { (key, value) -> append(key, value) }
            }
            // Each entry becomes one query parameter, e.g. mapOf("page" to "2") gives ?page=2.
            queryParams.forEach { (key, value) -> parameter(key, value) }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(Failure.ParsingError, "Something went wrong!", e),
            null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(
            HttpMethod.GET,
            "connect-api.example",
            "api/v2/filters",
            e
        )
    } finally {
        // Runs on every exit from the try block, including the early returns in both catch blocks.
        TrafficStats.clearThreadStatsTag()
    }

    // Process response
    val statusCodeGiven = response.status.value
    if (response.status.isSuccess()) {
        // Reading or decoding failures are logged and returned as a parsing error; the original
        // exception is not attached to the Result.
        val responseObject = try {
            val responseText = response.bodyAsText(Charsets.UTF_8)
            ObjectSerializer.json.decodeFromString(FiltersResponse.serializer(), responseText)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${HttpMethod.GET.value} connect-api.example+api/v2/filters : Error=Unable to parse response body, Exception(${e.message})"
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

        // Multi-valued headers keep only their first value, e.g. two Set-Cookie entries collapse
        // to the first one.
        val responseHeaders = response.headers
            ?.toMap()
            ?.mapValues { it.value.firstOrNull() }
            ?: emptyMap()

        return responseObject?.let {
            Result.Success(it, responseHeaders)
        } ?: run {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${HttpMethod.GET.value} connect-api.example+api/v2/filters :  Error=Unable to parse response body"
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
    } else if (response.status == HttpStatusCode.Unauthorized) {
        // The stored session is cleared before the unauthorized handler builds the Result.
        NetworkUtils.clearSession()
        return requestHandler.handleUnauthorizedError(
            HttpMethod.GET,
            "connect-api.example",
            "api/v2/filters",
            response
        )
    } else {
        // Every other non-2xx status, such as 404 or 500, lands here.
        return requestHandler.handleServerError(
            HttpMethod.GET,
            "connect-api.example",
            "api/v2/filters",
            response
        )
    }
}
