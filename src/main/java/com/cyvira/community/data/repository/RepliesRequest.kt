/*
 * Sends the GET for comment replies through the handler's shared HTTP client and turns the HTTP
 * outcome into a Result. RepliesUrlBuilder and RepliesHeaders supply the URL and header blocks,
 * and each query entry becomes a parameter. A 2xx body is decoded as FetchRepliesResponse, a 401
 * clears the session before going to handleUnauthorizedError, and other statuses go to
 * handleServerError. Exceptions from the call, from decoding or from a missing transformation are
 * returned as Results rather than thrown. The thread's traffic stats tag is cleared on every exit
 * from the call.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

/**
 * Replies network request built with [RepliesUrlBuilder] and [RepliesHeaders].
 */
class RepliesRequest constructor(
    private val headers: Map<String, String>,
    private val queryParams: MutableMap<String, String?>,
    private val requestHandler: NetworkRequestHandler,
) {
    suspend operator fun invoke(): Result<FetchRepliesResponse> {
        val requestMethod = HttpMethod.GET
        // baseUrl only goes into log text and handler calls, while the request's host is set
        // inside RepliesUrlBuilder.
        val baseUrl = "community-backend.example"
        val baseApiEndpoint = "api/v2/comment-replies"
        // Computed before the request, so the thread's traffic tag is set while it runs.
        val apiEndpoint = taggedPathSegments(baseApiEndpoint)

        val response: HttpResponse =
            try {
                val httpClient = requestHandler.httpClientManager.getHttpClient()
                httpClient.request {
                    method = requestMethod.toKtorHttpMethod()
                    // The URL block receives the segments computed above, not baseApiEndpoint
                    // itself.
                    url(RepliesUrlBuilder(apiEndpoint))
                    headers(RepliesHeaders(this@RepliesRequest.headers))
                    // Ktor's parameter adds nothing for a null value, so null entries in
                    // queryParams leave no trace in the URL.
                    queryParams.forEach { (key, value) ->
                        parameter(key, value)
                    }
                }
            } catch (e: NoTransformationFoundException) {
                return Result.Error(
                    error =
                        ErrorResponse(
                            failure = Failure.ParsingError,
                            message = "Something went wrong!",
                            exception = e))
            } catch (e: Exception) {
                return NetworkRequestHandler.handleException(
                    requestMethod,
                    baseUrl,
                    baseApiEndpoint,
                    e,
                )
            } finally {
                // Runs after a normal return and after both early returns in the catch clauses.
                TrafficStats.clearThreadStatsTag()
            }

        return when {
            // isSuccess covers the 200 to 299 range; other statuses fall to the branches below.
            response.status.isSuccess() -> {
                val parsedResponse: FetchRepliesResponse? =
                    try {
                        val result: String? = response.bodyAsText(Charsets.UTF_8)
                        // A null body text leaves parsedResponse null, and the else branch below
                        // then reports a parsing error.
                        result?.let {
                            ObjectSerializer.json
                                .decodeFromString(FetchRepliesResponse.serializer(), it)
                        }
                    } catch (e: Exception) {
                        // A decode failure is logged and returned straight from invoke with a
                        // generic exception instead of the caught one.
                        SentryLogcatAdapter.e(
                            "NetworkRequestHandler",
                            "${requestMethod.value} $baseUrl+$baseApiEndpoint" +
                                " : Error=Unable to parse response body, Exception(${e.message})",
                        )
                        return Result.Error(
                            error =
                                ErrorResponse(
                                    failure = Failure.ParsingError,
                                    message = "Something went wrong!",
                                    exception = Exception("Error parsing response body")))
                    }
                // First value of every response header.
                val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
                // Success also carries the response headers, one value per name.
                if (parsedResponse != null) {
                    Result.Success(parsedResponse, responseHeaders)
                } else {
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${requestMethod.value} $baseUrl+$baseApiEndpoint :  Error=Unable to parse response body",
                    )
                    Result.Error(
                        error =
                            ErrorResponse(
                                failure = Failure.ParsingError,
                                message = "Something went wrong!",
                                exception = Exception("Error parsing response body")))
                }
            }
            response.status == HttpStatusCode.Unauthorized -> {
                // Only an exact 401 reaches this branch; the session is cleared before the
                // handler's Result is returned.
                NetworkUtils.clearSession()
                requestHandler.handleUnauthorizedError(
                    method = HttpMethod.GET,
                    baseUrl = baseUrl,
                    endpoint = baseApiEndpoint,
                    response =
                        response,
                )
            }
            else -> {
                // Every other non-2xx status, for example 403, 500 or a 3xx, ends here.
                requestHandler.handleServerError(
                    method = HttpMethod.GET,
                    baseUrl = baseUrl,
                    endpoint = baseApiEndpoint,
                    response =
                        response,
                )
            }
        }
    }
}
