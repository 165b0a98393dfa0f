/*
 * Fetches the user's age-restriction details and streams the outcome into a flow of Result values.
 * collectAgeRestriction emits Loading, then calls the private requestAgeRestriction extension on
 * the repository's NetworkRequestHandler inside Dispatchers.IO. That function sends a GET shaped
 * by CheckAgeRestrictionUrlBuilder and CheckAgeRestrictionHeaders, decodes a 2xx body into
 * AgeRestrictionResponse and maps every other outcome to Result.Error. The collector adds one
 * check: a decoded response whose status is not NOSTRA_OK becomes a server error.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.user.AgeRestrictionResponse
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
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<AgeRestrictionResponse>>.collectAgeRestriction(
    repository: CommunityRepositoryImpl
) {
    emit(Result.Loading)
    try {
        val result =
            withContext(Dispatchers.IO) {
                // Both maps are empty, so the request carries only the JSON Content-Type header
                // and no query string.
                repository.networkRequestHandler.requestAgeRestriction(emptyMap(), emptyMap())
            }
        when (result) {
            is Result.Success -> {
                // A 2xx reply is not enough: the payload's own status must be NOSTRA_OK, otherwise
                // its error message, possibly null, is emitted as a ServerError and the response
                // headers are dropped.
                if (result.data.status == NostraApiStatus.NOSTRA_OK) {
                    emit(result)
                } else {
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
                }
            }

            else -> emit(result)
        }
    } catch (e: Exception) {
        // Any exception thrown inside the try is reported as ParsingError, keeping the exception
        // and its message.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}

private suspend fun NetworkRequestHandler.requestAgeRestriction(
    requestHeaders: Map<String, String>,
    queryParams: Map<String, Any?>
): Result<AgeRestrictionResponse> {
    // host and path here only feed log messages and the error handlers; the request's host is set
    // by CheckAgeRestrictionUrlBuilder.
    val httpMethod = HttpMethod.GET
    val host = "connect-api.selrofen.com"
    val path = "/api/v2/user/age-restrictions/details"
    // Traffic of this thread is tagged until the request has been executed
    TrafficStats.setThreadStatsTag(12345)
    val pathSegments = path.split("/")
    val response = try {
        httpClientManager.getHttpClient().prepareRequest {
            method = httpMethod.toKtorHttpMethod()
            url(CheckAgeRestrictionUrlBuilder(pathSegments))
            headers(CheckAgeRestrictionHeaders(requestHeaders))
            queryParams.forEach { (key, value) -> parameter(key, value) }
        }.execute()
    } catch (e: NoTransformationFoundException) {
        // Caught ahead of the general handler so this case becomes a ParsingError instead of going
        // through handleException.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(httpMethod, host, path, e)
    } finally {
        // Runs on every exit, including the early returns above, so the tag does not outlive this
        // request on the thread.
        TrafficStats.clearThreadStatsTag()
    }

    if (response.status.isSuccess()) {
        val data: AgeRestrictionResponse? = try {
            // UTF-8 is used when the response declares no charset.
            val bodyText: String? = response.bodyAsText(Charsets.UTF_8)
            bodyText?.let {
                ObjectSerializer.json.decodeFromString(AgeRestrictionResponse.serializer(), it)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${httpMethod.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
            )
            // The original exception only reaches the log; callers get a generic exception
            // instead.
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }
        // Only the first value of each header is kept.
        val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
        if (data != null) {
            return Result.Success(data, responseHeaders)
        }
        // Reached when the body text is null, so nothing was decoded.
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${httpMethod.value} $host+$path :  Error=Unable to parse response body"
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

    // A 401 clears the stored session before the unauthorized handler builds the error; any other
    // non-2xx status goes to handleServerError.
    if (response.status == HttpStatusCode.Unauthorized) {
        NetworkUtils.clearSession()
        return handleUnauthorizedError(HttpMethod.GET, host, path, response)
    }
    return handleServerError(HttpMethod.GET, host, path, response)
}
