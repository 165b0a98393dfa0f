/*
 * Fetches one page of replies to a discussion post from a fixed HTTPS endpoint and delivers it as
 * a Flow of Result. The public extension emits Loading, builds the query, runs the private request
 * helper on the IO dispatcher, and turns a decoded body whose status is not NOSTRA_OK into a
 * ServerError. The helper sends a GET with a JSON content type and decodes a 2xx body. On 401 it
 * clears the session, and other statuses go to the handler's error paths. Exceptions that escape
 * the helper are emitted as ParsingError.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.presentation.ui.discussions.data.DiscussionReplyResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

fun CommunityRepositoryImpl.discussionPostRepliesFlow(
    pageNo: Int,
    postId: String
): Flow<Result<DiscussionReplyResponse>> {
    // The flow is cold, so each collection sends a new request. Loading is emitted before any
    // network work so collectors can show progress first.
    return flow {
        emit(Result.Loading)
        // A linked map keeps insertion order, so parameters are sent as post_id, page_no,
        // page_size. The page size is fixed, so pageNo 3 sends page_no=3&page_size=10.
        val queryParams = linkedMapOf<String, String>()
        queryParams["post_id"] = postId
        queryParams["page_no"] = "$pageNo"
        queryParams["page_size"] = "10"

        try {
            // Only the request runs inside withContext. The emits stay in the collector's context,
            // which Flow requires, because emitting from another dispatcher throws.
            var result: Result<DiscussionReplyResponse> = withContext(Dispatchers.IO) {
                requestDiscussionReplies(
                    networkRequestHandler = networkRequestHandler,
                    headerParams = emptyMap(),
                    queryParams = queryParams
                )
            }

            // A transport-level Success can still carry an application failure. In that case it is
            // replaced by a ServerError whose message comes from the body's error, which may be
            // null.
            if (result is Result.Success && result.data is DiscussionReplyResponse) {
                val apiResponse: DiscussionReplyResponse = result.data
                if (apiResponse.status != NostraApiStatus.NOSTRA_OK) {
                    result = Result.Error(
                        error = ErrorResponse(
                            failure = Failure.ServerError,
                            message = (result.data as DiscussionReplyResponse).error?.message
                        )
                    )
                }
            }
            emit(result)
        } catch (e: Exception) {
            // Any exception reaching here is reported as ParsingError with the exception and its
            // message attached.
            emit(
                Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message, exception = e
                    )
                )
            )
        }
    }
}

private suspend fun requestDiscussionReplies(
    networkRequestHandler: NetworkRequestHandler,
    headerParams: Map<String, String>,
    queryParams: LinkedHashMap<String, String>
): Result<DiscussionReplyResponse> {
    // Both catch branches return, so the code after the try only runs once a response has been
    // assigned.
    var response: HttpResponse? = null
    val host = "connect-api.service.example"
    val path = "api/v2/discussion/replies"
    val httpMethod = HttpMethod.GET
    val pathSegments = taggedPathSegments(path)
    response = try {
        val client = NostraHttpClientManager.getHttpClient()
        client.request {
            method = httpMethod.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(*pathSegments.toTypedArray())
            }
            headers {
                // Default JSON content type, then the caller's headers
                val defaultHeaders = mapOf<Any?, Any?>(HttpHeaders.ContentType to "application/json").entries.iterator()
                while (defaultHeaders.hasNext()) {
                    val entry = defaultHeaders.next() as Map.Entry<*, *>
                    append(entry.key as String, entry.value as String)
                }
                for ((key, value) in headerParams) {
                    append(key, value)
                }
            }
            // Each query entry becomes a URL parameter in the map's order.
            for ((key, value) in queryParams) {
                parameter(key, value)
            }
        }
    } catch (mf: NoTransformationFoundException) {
        // A missing body transformation is reported as a parsing failure rather than a network
        // failure.
        return Result.Error(
            error = ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = mf
            )
        )
    } catch (e: Exception) {
        // All other request exceptions go to the shared handler, which gets the method, host and
        // path for its result.
        return NetworkRequestHandler.handleException<DiscussionReplyResponse>(
            method = httpMethod,
            baseUrl = host,
            endpoint = path,
            exception = e
        )
    } finally {
        // The finally block runs on success and on both catch paths, so the thread's traffic stats
        // tag is cleared every time.
        TrafficStats.clearThreadStatsTag()
    }

    // isSuccess accepts any 2xx status. Only those bodies are decoded.
    return if (response.status.isSuccess()) {
        try {
            val responseBody: String? = response.bodyAsText(Charsets.UTF_8)
            val result = responseBody?.let {
                ObjectSerializer.json.decodeFromString<DiscussionReplyResponse>(it)
            }
            // Each response header keeps only its first value. A header with no values maps to
            // null.
            val responseHeaders = response?.headers?.toMap()?.mapValues { it.value.firstOrNull() }
                ?: emptyMap()
            if (result != null) {
                Result.Success(result, responseHeaders)
            } else {
                SentryLogcatAdapter.e(
                    NetworkRequestHandler::class.java.simpleName,
                    "$httpMethod $host+$path :  Error=Unable to parse response body"
                )
                // A null body becomes a generic ParsingError after logging.
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }
        } catch (e: Exception) {
            // Decoding failures are logged with the exception text. The returned error wraps a new
            // generic exception instead of the original one.
            SentryLogcatAdapter.e(
                NetworkRequestHandler::class.java.simpleName,
                "$httpMethod $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body")
                )
            )
        }
    } else if (response.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the unauthorized handler builds the result.
        NetworkUtils.clearSession()
        networkRequestHandler.handleUnauthorizedError<DiscussionReplyResponse>(
            method = HttpMethod.GET,
            baseUrl = host,
            endpoint = path,
            response = response
        )
    } else {
        // Every non-2xx status other than 401 goes through the server-error handler.
        networkRequestHandler.handleServerError<DiscussionReplyResponse>(
            method = HttpMethod.GET,
            baseUrl = host,
            endpoint = path,
            response = response
        )
    }
}
