/*
 * Sends a GET for comment replies through the handler's Ktor client and turns the outcome into a
 * Result of FetchRepliesResponse. The URL comes from RepliesForPostDetailsUrlBlock and the headers
 * from RepliesForPostDetailsHeadersBlock, and each query entry is added as a parameter. Transport
 * failures, non-success statuses and unreadable bodies each reach Result.Error by a different
 * route. A 2xx body decoded with ObjectSerializer.json yields Result.Success together with the
 * response headers.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.comment.FetchRepliesResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal suspend fun CommunityRepositoryImpl.getRepliesRequest(
    requestHeaders: Map<String, String>,
    queryParams: MutableMap<String, Any?>,
    networkRequestHandler: NetworkRequestHandler
): Result<FetchRepliesResponse> {
    val requestMethod = HttpMethod.GET
    // host and path feed only the log text and the error handlers; the request URL itself is built
    // by RepliesForPostDetailsUrlBlock from pathSegments.
    val host = "api.community.example"
    val path = "api/v2/comment-replies"
    val pathSegments = taggedPathSegments(path)

    val response = try {
        networkRequestHandler.httpClientManager.getHttpClient().request {
            method = requestMethod.toKtorHttpMethod()
            url(RepliesForPostDetailsUrlBlock(pathSegments))

            headers {
                RepliesForPostDetailsHeadersBlock(requestHeaders).invoke(this)
            }

            // Each map entry becomes one query parameter, and Ktor's parameter skips entries whose
            // value is null.
            for (query in queryParams) {
                parameter(query.key, query.value)
            }
        }
    } catch (
        error: NoTransformationFoundException
    ) {
        // This catch must stay ahead of the generic Exception catch:
        // NoTransformationFoundException is itself an Exception and would otherwise go to
        // handleException instead of becoming a ParsingError.
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = error
            ),
            null
        )
    } catch (e: Exception) {
        // Any other exception thrown while sending is passed to
        // NetworkRequestHandler.handleException, and the Result it gives back is returned
        // unchanged.
        return NetworkRequestHandler.handleException<FetchRepliesResponse>(requestMethod, host, path, e)
    } finally {
        // Runs after a success and after both early returns, so the thread's traffic stats tag is
        // cleared whatever happens to the request.
        TrafficStats.clearThreadStatsTag()
    }

    val statusCode = response.status.value

    return when {

        response.status.isSuccess() -> {
            val fetchRepliesResponse = try {
                val jsonString: String? = response.bodyAsText(Charsets.UTF_8)
                val jsonSerializer = ObjectSerializer.json

                jsonString?.let {
                    jsonSerializer.decodeFromString(
                        FetchRepliesResponse.serializer(),
                        it
                    )
                }
            } catch (e: Exception) {
                // The original exception's message appears only in this log line; the returned
                // ErrorResponse carries a new generic exception instead.
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${requestMethod.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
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
            // Keeps only the first value of each header name, so a header sent twice, such as two
            // Set-Cookie lines, keeps just the first one.
            val headers = response.headers.toMap().mapValues { (_, values) ->
                values.first()
            }

            // A null decoded result also ends as a ParsingError, logged without any exception
            // message.
            if (fetchRepliesResponse != null) {
                Result.Success(fetchRepliesResponse, headers)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${requestMethod.value} $host+$path :  Error=Unable to parse response body"
                )
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    ),
                    null
                )
            }
        }

        response.status == HttpStatusCode.Unauthorized -> {
            // Clears the session first, then lets handleUnauthorizedError produce the Result for
            // the 401 response.
            NetworkUtils.clearSession()
            networkRequestHandler.handleUnauthorizedError<FetchRepliesResponse>(
                requestMethod,
                host,
                path,
                response
            )
        }

        else -> networkRequestHandler.handleServerError<FetchRepliesResponse>(
            requestMethod,
            host,
            path,
            response
        )
    }
}
