/*
 * Fetches one community's details as a flow: it emits Loading, runs a single GET on the IO
 * dispatcher, and emits what that produces. The request helper turns transport failures,
 * unreadable bodies, 401 and other non-2xx replies into Result values. This function then turns a
 * 2xx reply whose API status is not NOSTRA_OK into a server error. The repository is used only for
 * its network request handler.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.network.splitPathSegments
import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.chat.sendPostInChat.data.model.CommunityDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<com.cyvira.network.Result<CommunityDetailsResponse>>.fetchSendCommunityDetailsFlow(
    communityId: String, sendPostByChatRepositoryImpl: SendPostByChatRepositoryImpl
) {
    // Loading is emitted before any network work, so collectors see it even when the request later
    // fails.
    emit(Result.Loading)
    try {
        val queryParams = LinkedHashMap<String, String>()
        // The map keeps insertion order; with id "42" the request gets the query
        // "community_id=42".
        queryParams["community_id"] = communityId

        val response = fetchSendCommunityDetailsRequest(queryParams, sendPostByChatRepositoryImpl.networkRequestHandler)
        if (response is Result.Success) {
            // An HTTP success can still carry an API-level failure, which the code detects only
            // through this status field.
            if (response.data.status == NostraApiStatus.NOSTRA_OK) {
                emit(response)
            } else {
                val error = response.data.error
                // The server's error message is passed on when present; with no error object the
                // message is null.
                val errorResponse = ErrorResponse(
                    failure = Failure.ServerError,
                    message = error?.message,
                    exception = null
                )
                emit(Result.Error(errorResponse))
            }
        } else {
            // Errors already built by the request helper are forwarded unchanged.
            emit(response)
        }
    } catch (ex: Exception) {
        // Any exception escaping the block above is reported as a parsing failure, keeping both
        // its message and the exception itself.
        val errorResponse = ErrorResponse(
            failure = Failure.ParsingError,
            message = ex.message,
            exception = ex
        )
        emit(Result.Error(errorResponse))
    }
}

/**
 * Sends the request on the IO dispatcher and maps each outcome to a Result: a decoded body with
 * headers, or an error for exceptions, bad bodies and non-2xx codes.
 */
private suspend fun fetchSendCommunityDetailsRequest(
    queryParams: LinkedHashMap<String, String>,
    networkRequestHandler: NetworkRequestHandler
): Result<CommunityDetailsResponse> = withContext(Dispatchers.IO) {
    val method = HttpMethod.GET
    val host = "connect-api.example"
    val path = "/api/v2/community/default"
    val requestHeaders: Map<String, String> = mapOf()

    // Path segments of the request URL
    val pathSegments = run { TrafficStats.setThreadStatsTag(12345); splitPathSegments(path) }

    // The thread traffic tag set above covers this call and is cleared in the finally block
    // whether the call returns or throws.
    val httpResponse: HttpResponse = try {
        val ktorClient = networkRequestHandler.httpClientManager.getHttpClient()
        val statement = ktorClient.prepareRequest {
            this.method = method.toKtorHttpMethod()
            url(SendPostDetailsUrlBlock(pathSegments))
            headers(SendPostDetailsHeadersBlock(requestHeaders))

            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }

        statement.execute()
    } catch (serializationException: NoTransformationFoundException) {
        // A missing body transformation becomes a parsing error; every other exception is mapped
        // by the shared handler using method, host and path.
        return@withContext Result.Error(
            error = ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = serializationException
            )
        )
    } catch (generalException: Exception) {
        return@withContext NetworkRequestHandler.handleException(
            method,
            host,
            path,
            generalException
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    val responseStatusCode = httpResponse.status.value

    when {
        httpResponse.status.isSuccess() -> {
            val parsedBody = try {
                // The body is read as UTF-8 text and decoded with the shared JSON serializer; any
                // read or decode exception is logged and returned as a parsing error.
                val bodyString: String? = httpResponse.bodyAsText(Charsets.UTF_8)

                bodyString?.let {
                    ObjectSerializer.json.decodeFromString(
                        CommunityDetailsResponse.serializer(), it
                    )
                }
            } catch (parseException: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path : Error=Unable to parse response body, Exception(${parseException.message})"
                )

                return@withContext Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }

            // Headers with several values keep only the first, so X-A: 1 and X-A: 2 become X-A
            // mapped to 1.
            val responseHeaders = httpResponse.headers.toMap().mapValues { it.value.firstOrNull() }

            // A null body string also counts as a parsing failure.
            if (parsedBody != null) {
                Result.Success(parsedBody, responseHeaders)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path :  Error=Unable to parse response body"
                )

                Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }
        }

        httpResponse.status == HttpStatusCode.Unauthorized -> {
            // The session is cleared before the unauthorized handler builds its result.
            NetworkUtils.clearSession()
            networkRequestHandler.handleUnauthorizedError(
                method,
                host,
                path,
                httpResponse
            )
        }

        else -> {
            // Every other non-2xx status, such as 404 or 500, goes to the server error handler.
            networkRequestHandler.handleServerError(
                method,
                host,
                path,
                httpResponse
            )
        }
    }
}
