/*
 * Sends a GET over HTTPS to a fixed host at the path given to the constructor, with the caller's
 * headers and query parameters, and turns the reply into a Result holding FetchPostsResponse.
 * Control runs once through execute: the path becomes URL segments, the handler's shared HTTP
 * client sends the request, and the status code picks the branch. A 2xx body is decoded from JSON,
 * a 401 clears the session before the handler builds the error, and other statuses and thrown
 * exceptions go to the handler.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.network.splitPathSegments
import com.cyvira.community.data.model.feed.FetchPostsResponse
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
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

class FetchProfilePostsRequest(
    private val path: String,
    private val headers: Map<String, String>,
    private val queryParams: LinkedHashMap<String, String>,
    private val handler: NetworkRequestHandler
) {
    /**
     * Executes the request.
     *
     * @return A [Result] with the parsed response on success or an error on failure.
     */
    suspend fun execute(): Result<FetchPostsResponse> {
        val host = "connect-api.example"
        val baseUrl = HttpMethod.GET
        // Path segments of the request URL
        val url: List<String> = splitPathSegments(path)
        // Returns a builder block instead of editing a URL, so the request's url(...) call can
        // apply it; the block forces HTTPS, sets the host and appends each segment in order.
        fun prepareRequestBuilder(url: List<String>): URLBuilder.(URLBuilder) -> Unit = {
            protocol = URLProtocol.HTTPS
            this.host = host
            appendPathSegments(*url.toTypedArray())
        }

        val response: HttpResponse = try {
            val client = handler.clientManager.httpClient
            client.request {
                this.method = baseUrl.ktorMethod
                // Prepare the request URL
                this.url(prepareRequestBuilder(url))
                headers {
                    // The JSON Content-Type goes in first; append adds rather than replaces, so a
                    // caller-supplied Content-Type sits beside this one instead of overriding it.
                    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                    this@FetchProfilePostsRequest.headers.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                // Parameters are added in the LinkedHashMap's insertion order, so the query string
                // keeps the caller's order.
                queryParams.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
        } catch (e: NoTransformationFoundException) {
            // This catch must stay above the generic Exception catch, or this case would go to
            // handleException instead of becoming a ParsingError.
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    e
                ),
                null
            )
        } catch (e: Exception) {
            return handler.handleException<FetchPostsResponse>(HttpMethod.GET, host, path, e)
        } finally {
            // Runs on every exit, including the early returns above, so the thread's traffic tag
            // is cleared whether the call succeeded or threw.
            TrafficStats.clearThreadStatsTag()
        }

        // isSuccess covers 200 through 299, so an empty 204 body still reaches decoding, fails
        // there and ends as a ParsingError.
        if (response.status.isSuccess()) {
            val result: FetchPostsResponse? = try {
                val responseBody = response.bodyAsText(Charsets.UTF_8)
                ObjectSerializer.json.decodeFromString(FetchPostsResponse.serializer(), responseBody)
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${baseUrl.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                )
                // The caught exception only reaches the log above; the returned error carries a
                // new exception with a fixed message.
                return Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    null
                )
            }
            // Only the first value of each header name is kept; a header sent twice, such as two
            // Set-Cookie lines, reaches the success handler with just the first.
            val headers = response.headers.toMap()
                .mapValues { it.value.first() }

            if (result == null) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${baseUrl.value} $host+$path :  Error=Unable to parse response body"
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
            return handler.successResultHandler(headers, result, result, headers)
        } else if (response.status == HttpStatusCode.Unauthorized) {
            // The session is cleared before the handler builds the 401 result, so whoever receives
            // that result finds it already cleared.
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(HttpMethod.GET, host, path, response)
        } else {
            // Any other non-2xx status, such as 404 or 500, ends here.
            return handler.handleServerError(HttpMethod.GET, host, path, response)
        }
    }
}
