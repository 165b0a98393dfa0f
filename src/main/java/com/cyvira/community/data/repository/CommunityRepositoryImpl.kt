package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.feed.SavePostRequestBody
import com.cyvira.community.data.model.feed.SavePostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.network.splitPath
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

class CommunityRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) {


    /**
     * Emits Loading first, then exactly one terminal Result: Success only when both HTTP status
     * and the body's status field equal NOSTRA_OK.
     */
    fun savePost(postId: String): Flow<Result<SavePostResponse>> = flow {
        emit(Result.Loading)

        try {
            val body = SavePostRequestBody(postId = postId)

            // The network call runs on the IO dispatcher so the collector's dispatcher is not
            // blocked while waiting for the response.
            val result = withContext(Dispatchers.IO) {
                requestSavePost(
                    networkRequestHandler = networkRequestHandler,
                    headers = emptyMap(),
                    parameters = emptyMap(),
                    requestData = body
                )
            }.let { saveResult ->
                when (saveResult) {
                    is Result.Success -> {
                        // Check inner status
                        if (saveResult.data.status == NostraApiStatus.NOSTRA_OK) {
                            // Success at both HTTP and business level
                            saveResult

                        } else {
                            // Business logic error even though the request succeeded
                            Result.Error(
                                ErrorResponse(
                                    Failure.ServerError,
                                    saveResult.data.error?.message,
                                    null
                                ),
                                null
                            )
                        }
                    }

                    else -> saveResult // propagate HTTP errors unchanged
                }
            }

            emit(result)
        } catch (e: Exception) {
            // Any exception thrown while building the body or requesting is reported as
            // ParsingError, whatever its real cause.
            emit(
                Result.Error(
                    ErrorResponse(Failure.ParsingError, e.message, e), null
                )
            )
        }
    }




    /**
     * Returns a Result for every HTTP outcome; only non-Exception Throwables escape, after the
     * traffic tag is cleared.
     */
    internal suspend fun requestSavePost(
        networkRequestHandler: NetworkRequestHandler,
        headers: Map<String, String>,
        parameters: Map<String, String>,
        requestData: SavePostRequestBody?

    ): Result<SavePostResponse> {
        val method = HttpMethod.POST
        val finalHost = "connect-api.community.example"
        val finalPath = "api/v2/post/save"
        val pathSegments: List<String> = finalPath.splitPath()
        // Tags socket traffic on this thread for network stats; every exit path below clears the
        // tag before returning or rethrowing.
        TrafficStats.setThreadStatsTag(12345)
        val response: HttpResponse

        try {

            response = networkRequestHandler.clientManager.client().request {
                this.method = method.toKtorMethod()
                url {

                    protocol  = URLProtocol.HTTPS
                    host = finalHost
                    appendPathSegments(*pathSegments.toTypedArray())
                }
                headers {
                    append(HttpHeaders.ContentType, "application/json")
                    // Caller headers are appended after Content-Type, so a duplicate Content-Type
                    // key adds a second value rather than replacing it.
                    headers.forEach { (key, value) -> append(key, value) }
                }
                // Throws NullPointerException when requestData is null; that exception is caught
                // below and passed to handleException.
                setBody<Any>(requestData!!)
                parameters.forEach { (key, value) -> parameter(key, value) }
            }
        } catch (e: NoTransformationFoundException) {
            TrafficStats.clearThreadStatsTag()
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    e
                ), null
            )
        } catch (e: Exception) {
            TrafficStats.clearThreadStatsTag()
            return networkRequestHandler.handleException(method, finalHost, finalPath, e)
        } catch (e: Throwable) {
            TrafficStats.clearThreadStatsTag()
            throw e
        }

        TrafficStats.clearThreadStatsTag()
        val responseHttpCode = response.status.value

        // Any 2xx status is parsed here; the business-level status is checked by the caller.
        if (response.status.isSuccess()) {
            val responseBody: SavePostResponse?
            try {
                val bodyString = response.bodyAsText(Charsets.UTF_8)

                responseBody = bodyString?.let {
                    ObjectSerializer.json.decodeFromString(
                        SavePostResponse.serializer(),
                        it
                    )
                }
            } catch (ex: Exception) {

                // The failure is logged with method and path, but the returned error carries a
                // generic message, not the parse exception.
                SentryLogcatAdapter.b(
                    "NetworkRequestHandler",
                    "${method.value} " + "$finalHost+$finalPath " + ": Error=Unable to parse response body, Exception(" + ex.message + ")"
                )
                return Result.Error(
                    errorResponse = ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    error = null
                )
            }

            // Keeps only the first value of each header name, so repeated headers lose their later
            // values.
            val headersMap =
                response.headers.entries().associate { it.key to it.value.first() }

            // A null body also counts as a parse failure and is logged the same way.
            return if (responseBody != null) {
                Result.Success(
                    data = responseBody, model = responseBody, response = headersMap
                )
            } else {
                SentryLogcatAdapter.b(
                    "NetworkRequestHandler",
                    "${method.value} " + "$finalHost+$finalPath" + " :  Error=Unable to parse response body"
                )
                Result.Error(
                    errorResponse = ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    error = null
                )
            }
        }

        return when (response.status) {
            HttpStatusCode.Unauthorized -> {
                // A 401 triggers the shared unauthorized hook before the handler builds the error
                // Result.
                NetworkUtils.onUnauthorized()
                networkRequestHandler.handleUnauthorizedError(
                    method,
                    finalHost,
                    finalPath,
                    response
                )
            }

            else -> {
                networkRequestHandler.handleServerError(method, finalHost, finalPath, response)
            }
        }
    }


}
