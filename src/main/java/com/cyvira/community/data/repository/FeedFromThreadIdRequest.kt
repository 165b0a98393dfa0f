/*
 * Performs a GET for a thread's posts with the handler's shared HTTP client and maps the outcome
 * to a Result of FetchPostsResponse. The URL and header blocks configure the request builder, the
 * query map is appended as parameters, and the statement is executed once. Thrown errors return
 * early as failures; a 2xx body is decoded with the shared JSON serializer, while other statuses
 * go to the handler's unauthorized or server error mapping.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.collections.LinkedHashMap
import kotlinx.serialization.decodeFromString

internal suspend fun NetworkRequestHandler.feedFromThreadIdRequest(
    headers: Map<String, String>,
    queryParams: LinkedHashMap<String, String>
): Result<FetchPostsResponse> {
    val method: HttpMethod = HttpMethod.GET
    val host: String = "connect-api.community-service.example"
    val path: String = "api/v2/group/thread/posts"

    // Splitting the path gives api, v2, group, thread and posts, which the URL block appends one
    // segment at a time.
    val urlPathSegments: List<String> = path.split("/")
    val response = try {
        val httpClient = httpClientManager.getHttpClient()

        val request = HttpRequestBuilder().apply {
            this.method = method.toKtorHttpMethod()
            url {
                FeedFromThreadIdUrlBlock(urlPathSegments).configure(this)
            }

            headers {
                FeedFromThreadIdHeadersBlock(headers).configure(this)
            }

            // Parameters are added in the map's insertion order, and each entry becomes one query
            // parameter.
            queryParams.forEach {
                parameter(it.key, it.value)
            }
        }
        val httpStatement = HttpStatement(request, httpClient)
        httpStatement.execute()
    } catch (e: NoTransformationFoundException) {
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
        // Runs on every exit, including the early returns above, so the thread's traffic tag is
        // cleared whether or not the call succeeded.
        TrafficStats.clearThreadStatsTag()
    }

    return if (response.status.isSuccess()) {
        // A decode failure logs the method, host and path and returns a parsing error carrying a
        // fixed exception rather than the original.
        val responseBodyParsed = try {
            val responseBodyStr = response.bodyAsText(Charsets.UTF_8)
            responseBodyStr?.let {
                ObjectSerializer.json.decodeFromString<FetchPostsResponse>(it)
            }
        } catch (e: Exception) {
            val logMsg =
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            SentryLogcatAdapter.e("NetworkRequestHandler", logMsg)
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }
        // For a header sent with several values, only the first is kept.
        val responseHeaders = mutableMapOf<String, String>().apply {
            response.headers.forEach { key, values ->
                this[key] = values.first()
            }
        }
        if (responseBodyParsed == null) {
            val logMsg =
                "${method.value} $host+$path :  Error=Unable to parse response body"
            SentryLogcatAdapter.e("NetworkRequestHandler", logMsg)
            val error = ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                Exception("Error parsing response body")

            )
            return Result.Error(error, null)
        }
        Result.Success(
            responseBodyParsed,
            responseHeaders
        )
    } else {
        // A 401 clears the stored session before delegating, so later requests start without it.
        if (response.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return handleUnauthorizedError(method, host, path, response)
        } else {
            return handleServerError(method, host, path, response)
        }

    }
}
