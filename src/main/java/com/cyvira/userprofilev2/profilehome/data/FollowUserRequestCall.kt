/*
 * Sends a follow-user request as a POST to app/v2/users/follow and turns the outcome into a Result
 * holding a FollowUserResponse. PathSegmentsUrlBuilder sets the host and path segments and
 * HeadersBlock adds the JSON content type before the statement runs on the client from
 * NostraHttpClientManager. A thrown exception, a 2xx, a 401 and any other status each take their
 * own branch. baseUrl appears only in log text and handler arguments, not in the URL.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.community.data.model.feed.FollowUserRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.profileinfo.data.FollowUserResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.decodeFromString

internal suspend fun followUserRequest(networkRequestHandler: NetworkRequestHandler, followUserRequest: FollowUserRequest): Result<FollowUserResponse> {
    val method = HttpMethod.POST
    val baseUrl = "leaderboard.api.example"
    val path = "app/v2/users/follow"
    val headers = emptyMap<String, String>()
    val queryParams = emptyMap<String, Any?>()

    val pathSegments = path.splitPath()
    // Tags this thread's socket traffic for Android network statistics; the finally block below
    // removes the tag again.
    TrafficStats.setThreadStatsTag(12345)
    // The stats tag is cleared as soon as the request itself has finished or failed
    val nostraHttpResponse = try {
        val client = NostraHttpClientManager.client()
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = method.toKtorHttpMethod()
        requestBuilder.url(PathSegmentsUrlBuilder(pathSegments))
        requestBuilder.headers(HeadersBlock(headers))
        requestBuilder.setBody(followUserRequest)
        // With the empty map this loop adds nothing; Ktor's parameter skips null values.
        queryParams.forEach { (key, value) ->
            requestBuilder.parameter(key, value)
        }
        HttpStatement(requestBuilder, client).execute()
    } catch (e: NoTransformationFoundException) {
        // This catch must stay ahead of the general Exception catch, which would otherwise take
        // this exception and skip the parsing-error result.
        return Result.Error(
            error = ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                e,
            ),
        )
    } catch (e: Exception) {
        // Other exceptions are turned into a Result by the handler; finally still clears the tag
        // before returning.
        return networkRequestHandler.handleException(
            method= method,
            url = baseUrl,
            path = path,
            exception = e,
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    // Branches are tried in order: any 2xx, then 401, then every other status.
    return when {
        nostraHttpResponse.status.isSuccess() -> {
            try {
                // A read or decode failure is logged and returned as a parsing error.
                val rawResponseBody = nostraHttpResponse.bodyAsText()
                // On success each response header keeps only its first value, so a header sent as
                // [a, b] becomes a.
                ObjectSerializer.json.decodeFromString<FollowUserResponse>(rawResponseBody)
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $baseUrl+$path : Error=Unable to parse response body, Exception(${e.message})",
                )
                return Result.Error(
                    error = ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        Exception("Error parsing response body"),
                    ),
                )
            }?.let { response ->
                Result.Success(
                    headers = nostraHttpResponse.headers.toMap().mapValues { it.value.firstOrNull() },
                    data = response,
                )
            }
                ?: run {
                    // This fallback logs without an exception message and returns the same parsing
                    // error as the catch above.
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${method.value} $baseUrl+$path :  Error=Unable to parse response body",
                    )
                    Result.Error(
                        error = ErrorResponse(
                            Failure.ParsingError,
                            "Something went wrong!",
                            Exception("Error parsing response body"),
                        ),
                    )
                }
        }

        nostraHttpResponse.status == HttpStatusCode.Unauthorized -> {
            // The session is cleared first, then the unauthorized handler builds the returned
            // Result.
            NetworkUtils.clearSession()
            return networkRequestHandler.handleUnauthorizedError(
                method= method,
                url = baseUrl,
                path = path,
                response = nostraHttpResponse)
        }
        else -> {
            // Non-2xx statuses other than 401, such as 404 or 500, go to the server error handler.
            networkRequestHandler.handleServerError(
                method= method,
                url = baseUrl,
                path = path,
                response = nostraHttpResponse)
        }
    }
}
