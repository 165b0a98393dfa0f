/*
 * Builds the query for one page of a community's posts, sends a GET request to the posts endpoint
 * on the IO dispatcher and emits one Result to the flow collector. Transport failures, unreadable
 * bodies, 401 and other non-2xx responses become Result.Error inside the IO block. A 401 also
 * calls NetworkUtils.clearSession before the repository's request handler builds the error. A 2xx
 * body is decoded into FetchPostsResponse along with the response headers. Back outside the IO
 * block, a decoded body whose status is not NOSTRA_OK is emitted as a server error that carries
 * the body's error message.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.Charsets

/**
 * Flow body of CommunityRepositoryImpl.fetchPosts: requests one page of posts and emits
 * the result, turning a response whose API status is not OK into a server error.
 */
internal suspend fun FlowCollector<Result<FetchPostsResponse>>.collectPosts(
    communityId: String,
    pageNo: Int,
    liveEnabled: Boolean?,
    repository: CommunityRepositoryImpl
) {
    val params = mutableMapOf<String, String>()
    params["community_id"] = communityId
    params["page_no"] = pageNo.toString()
    // The page size is fixed at 10 for every call, whatever the caller needs.
    params["page_size"] = "10"
    // The parameter is sent only when the caller gives a value: null leaves it out, while false
    // sends "false".
    liveEnabled?.let { params["is_live_enabled"] = it.toString() }
    val fetchRequestHandler = repository.networkRequestHandler
    // This map is empty, so the request carries only the Content-Type header appended below.
    val requestHeaders = emptyMap<String, String>()
    // Sending the request and decoding the body run on the IO dispatcher, and the block's value is
    // the Result. Emission happens afterwards in the collector's own context.
    val result: Result<FetchPostsResponse> = withContext(Dispatchers.IO) {
        val requestMethod = HttpMethod.GET
        val host = "connect-api.example"
        val path = "api/v2/posts"
        // Segments of the request URL path
        val requestPathSegments = taggedPathSegments(path)
        // Only sending the request is guarded here. Decoding is guarded separately inside the
        // success branch.
        val response = try {
            val client = NostraHttpClientManager.getHttpClient()
            client.request {
                method = requestMethod.toKtorHttpMethod()
                url {
                    protocol = URLProtocol.HTTPS
                    this.host = host
                    this.path(*requestPathSegments.toTypedArray())
                }
                headers {
                    append(HttpHeaders.ContentType, "application/json")
                    requestHeaders.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                // Each entry becomes a URL query parameter, for example
                // community_id=abc&page_no=2&page_size=10.
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
        } catch (e: NoTransformationFoundException) {
            // This catch comes before the general Exception catch, which would otherwise take the
            // exception and route it through handleException instead of reporting a parsing error.
            return@withContext Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    e
                ),
                null
            )
        } catch (e: Exception) {
            return@withContext NetworkRequestHandler.handleException(
                requestMethod,
                host,
                path,
                e
            )
        } finally {
            // Runs on success and on both early returns, so no traffic-stats tag is left on the IO
            // worker thread for later work.
            TrafficStats.clearThreadStatsTag()
        }
        val statusCode = response.status.value
        // Ktor's isSuccess covers 200 to 299. 401 gets its own branch, and every other status,
        // such as 404 or 500, falls to the server-error handler.
        when {
                response.status.isSuccess() -> {
                    val parsedResult: FetchPostsResponse? = try {
                        val body = response.bodyAsText(Charsets.UTF_8)
                        ObjectSerializer.json.decodeFromString(FetchPostsResponse.serializer(), body)
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e(
                            "NetworkRequestHandler",
                            "${requestMethod.value} $host+$path : Error=Unable to parse response body, " +
                                "Exception(${e.message})"
                        )
                        // The error wraps a generic exception, so the decoding exception itself
                        // survives only in the log message above.
                        return@withContext Result.Error(
                            ErrorResponse(
                                Failure.ParsingError,
                                "Something went wrong!",
                                Exception("Error parsing response body")
                            ),
                            null
                        )
                    }

                    val headerMap = mutableMapOf<String, String>()
                    // Only the first value of each header is kept. A header sent twice, such as
                    // two Set-Cookie lines, keeps just its first value.
                    response.headers.toMap().forEach { (key, values) ->
                        headerMap[key] = values.first()
                    }
                    if (parsedResult != null) {
                        Result.Success(parsedResult, headerMap)
                    } else {
                        SentryLogcatAdapter.e(
                            "NetworkRequestHandler",
                            "${requestMethod.value} $host+$path :  Error=Unable to parse response body"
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
                }

                // The comparison is by integer code, so only status 401 reaches this branch.
                statusCode.equals(HttpStatusCode.Unauthorized.value) -> {
                    NetworkUtils.clearSession()
                    fetchRequestHandler.handleUnauthorizedError(
                        requestMethod,
                        host,
                        path,
                        response
                    )
                }

                else -> {
                    fetchRequestHandler.handleServerError(
                        requestMethod,
                        host,
                        path,
                        response
                    )
                }
            }
        }
    
    // An HTTP success can still carry an API-level failure. Any status other than NOSTRA_OK
    // becomes a ServerError whose message may be null if the body has no error. Error results are
    // emitted unchanged.
    when (result) {
        is Result.Success -> {
            val status = result.data.status
            if (status != NostraApiStatus.NOSTRA_OK) {
                emit(
                    Result.Error(
                        ErrorResponse(
                            Failure.ServerError,
                            result.data.error?.message,
                            null
                        ),
                        null
                    )
                )
            } else {
                // The original Success is emitted as is, including the header map.
                emit(result)
            }
        }

        else -> emit(result)
    }
}
