/*
 * Fetches one community post's details over HTTPS and emits them into a flow as Loading followed
 * by a single Success or Error. The request runs on the IO dispatcher with the post id as the
 * "identifier" query parameter, and the thread is tagged for traffic stats before the call and
 * cleared after it. A 2xx body is decoded with the shared serializer. A 401 clears the session and
 * goes to the handler's unauthorized path, and any other status goes to its server-error path. A
 * decoded body whose status is not NOSTRA_OK becomes a server error, and any exception escaping
 * all of this is emitted as a parsing error.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.post.PostDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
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
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

internal suspend fun FlowCollector<Result<PostDetailsResponse>>.emitPostDetails(
    repository: CommunityRepositoryImpl,
    postId: String,
) {
    // Collectors always see Loading first, before any network work, so a UI can show progress even
    // if building the request throws.
    emit(Result.Loading)
    try {
        val networkRepository = repository.networkRequestHandler

        val httpMethod = HttpMethod.GET
        val header = emptyMap<String, String>()
        // The post id travels as a query parameter, not a path segment, so the endpoint path stays
        // fixed for every post.
        val query = mapOf("identifier" to postId)
        val endpoint = "/api/v2/community/post"
        val hardCodeHost = "connect-api.example"
        val hardCodePort = 12345

        // Declared var because a Success is replaced below when the payload's own status reports
        // failure.
        var finalResult: Result<PostDetailsResponse> = withContext(Dispatchers.IO) {
            header.toString()
            // The tag is set on whichever IO thread runs this block, which is why it must be
            // cleared in the finally below on that same thread.
            val ktorPath = taggedPathSegments(endpoint)
            // The traffic stats tag is cleared whether the request succeeds or fails
            val response = try {
                val client = networkRepository.httpClientManager.getHttpClient()
                HttpStatement(HttpRequestBuilder().apply {
                    method = httpMethod.toKtorHttpMethod()
                    url {
                        protocol = URLProtocol.HTTPS
                        host = hardCodeHost
                        appendPathSegments(*ktorPath.toTypedArray())
                    }
                    headers {
                        mapOf<Any?, Any?>("Content-Type" to "application/json").entries.iterator().forEach { (key, value) ->
                            append(key as String, value as String)
                        }
                        header.forEach { (key, value) ->
                            append(key, value)
                        }
                    }
                    query.forEach { (key, value) ->
                        parameter(key, value)
                    }
                }, client).execute()
            } catch (exception: NoTransformationFoundException) {
                // A missing body transformer during execute is reported as a parsing failure
                // rather than going through the generic exception handler.
                return@withContext Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = exception
                    )
                )
            } catch (exception: Exception) {
                // Every other failure while sending the request, such as a connection error, is
                // mapped to a Result by the shared handler using the method, host and endpoint.
                return@withContext NetworkRequestHandler.handleException(
                    HttpMethod.GET,
                    hardCodeHost,
                    endpoint,
                    exception
                )
            } finally {
                // Runs on success, on both catch branches and on their early returns, so the tag
                // never outlives the call on a pooled IO thread.
                TrafficStats.clearThreadStatsTag()
            }
            // Only 2xx statuses reach decoding. Other statuses never have their body parsed here
            // and go to the handler methods instead.
            if (response.status.isSuccess()) {
                val parsedResponse: PostDetailsResponse? = try {
                    val responseBody: String? = response.bodyAsText()
                    // A body that fails to decode throws, and the catch turns that into a
                    // ParsingError with a generic exception rather than the decoder's own.
                    responseBody?.let { ObjectSerializer.json.decodeFromString<PostDetailsResponse>(it) }
                } catch (e: Exception) {
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${httpMethod.value} $hardCodeHost+$endpoint : Error=Unable to parse response body, Exception(${e.message})"
                    )
                    return@withContext Result.Error(
                        ErrorResponse(
                            failure = Failure.ParsingError,
                            message = "Something went wrong!",
                            exception = Exception("Error parsing response body")
                        )
                    )
                }
                // Keeps only the first value of each header, so a header sent twice, such as two
                // Set-Cookie lines, reaches the Success with only its first value.
                val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
                if (parsedResponse != null) {
                    Result.Success(parsedResponse, responseHeaders)
                } else {
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${httpMethod.value} $hardCodeHost+$endpoint :  Error=Unable to parse response body"
                    )
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ParsingError,
                            message = "Something went wrong!",
                            exception = Exception("Error parsing response body")
                        )
                    )
                }
            } else {
                if (response.status == HttpStatusCode.Unauthorized) {
                    // The session is cleared before the handler builds the unauthorized result, so
                    // the stored session is gone by the time collectors see that error.
                    NetworkUtils.clearSession()
                    networkRepository.handleUnauthorizedError(
                        HttpMethod.GET,
                        hardCodeHost,
                        endpoint,
                        response
                    )
                } else {
                    networkRepository.handleServerError(
                        HttpMethod.GET,
                        hardCodeHost,
                        endpoint,
                        response
                    )
                }
            }
        }
        // HTTP success is not enough: a payload whose status differs from NOSTRA_OK becomes a
        // ServerError carrying the payload's error message, or a null message if it has no error
        // object.
        if (finalResult is Result.Success && finalResult.data.status != NostraApiStatus.NOSTRA_OK) {
            finalResult = Result.Error(
                error = ErrorResponse(
                    failure = Failure.ServerError,
                    message = finalResult.data.error?.message
                )
            )
        }

        emit(finalResult)
    } catch (e: Exception) {
        // Catches anything thrown outside the inner handlers, for example by the unauthorized or
        // server-error handlers, and still emits a terminal Error so the flow does not end with
        // only Loading.
        emit(
            Result.Error(
                error = ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e
                )
            )
        )
    }
}
