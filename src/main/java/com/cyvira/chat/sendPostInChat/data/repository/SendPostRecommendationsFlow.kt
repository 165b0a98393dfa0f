/*
 * Loads one page of share-participant recommendations over HTTPS and reports it through a flow as
 * Loading, then a single Success or Error. The collector extension builds the paging query and
 * runs the request on the IO dispatcher. The private request function tags thread traffic and
 * sends a GET through the shared client. It decodes 2xx bodies as UTF-8 JSON, clears the session
 * on 401, and hands every other status to the handler's server-error path.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.network.splitPathSegments
import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendationsResponse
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
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state, then the send-post recommendations for [pageNo] or the error that occurred.
 */
internal suspend fun FlowCollector<Result<SendPostRecommendationsResponse>>.collectSendPostRecommendations(
    pageNo: Int,
    repository: SendPostByChatRepositoryImpl
) {
    // Loading is emitted before any work, so collectors see it even when the request later fails.
    emit(Result.Loading)
    val queryParams = LinkedHashMap<String, String>()
    // Page size is fixed at 10 and pageNo is sent without a range check; for example, pageNo 3
    // becomes page_no=3&page_size=10.
    run { queryParams["page_no"] = pageNo.toString(); queryParams["page_size"] = "10" }
    try {
        // Network I/O and decoding run on the IO dispatcher, while emit stays in the collector's
        // own context as flows require.
        var result = withContext(Dispatchers.IO) {
            requestSendPostRecommendations(
                requestHandler = repository.networkRequestHandler,
                headers = emptyMap(),
                queryParams = queryParams
            )
        }
        // An HTTP success is not enough: a decoded body whose status differs from NOSTRA_OK
        // becomes a ServerError carrying the payload's error message, which may be null.
        if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) result = Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.message, null), null)
        emit(result)
    } catch (e: Exception) {
        // Any exception that escapes the request function is reported as a ParsingError with its
        // message and cause.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}

private suspend fun requestSendPostRecommendations(
    requestHandler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: LinkedHashMap<String, String>
): Result<SendPostRecommendationsResponse> {
    val method = HttpMethod.GET
    val hostname = "connect-api.chat.example"
    val endpoint = "api/v2/chat/share-participants"
    // The traffic tag is set here, before the try, so the finally block clears it after the
    // request whether execute succeeds or throws.
    val pathSegments = run { TrafficStats.setThreadStatsTag(12345); splitPathSegments(endpoint) }

    val response = try {
        val client = NostraHttpClientManager.getHttpClient()
        client.prepareRequest {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = hostname
                appendPathSegments(pathSegments)
            }
            headers {
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach { (k, v) -> append(k, v) }
            }
            queryParams.forEach { (k, v) ->
                parameter(k, v)
            }
        }.execute()
    } catch (e: NoTransformationFoundException) {
        // A missing body transformer is reported as a parse failure with a generic message, not as
        // a network error.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        // Every other request failure is mapped by the handler's shared helper, using method, host
        // and endpoint for context.
        return NetworkRequestHandler.handleException(method, hostname, endpoint, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    // Only 2xx and 401 get their own handling; every other status, including 3xx and 5xx, goes to
    // handleServerError.
    return when {
        response.status.isSuccess() -> {
            val responseData = try {
                val bodyString: String? =
                    response.bodyAsText(Charsets.UTF_8)
                bodyString?.let {
                    ObjectSerializer.json.decodeFromString(
                        SendPostRecommendationsResponse.serializer(),
                        it
                    )
                }
            } catch (e: Exception) {
                // The log keeps the real exception message, but the returned error wraps a generic
                // exception, so callers do not see the original cause.
                SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $hostname+$endpoint : Error=Unable to parse response body, Exception(${e.message})")
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            // Each header keeps only its first value, so two values under one name collapse to the
            // first one.
            val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
            // Null decoded data is treated like a parse failure, but it is logged without any
            // exception text.
            if (responseData != null) {
                Result.Success(responseData, responseHeaders)
            } else {
                SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $hostname+$endpoint :  Error=Unable to parse response body")
                Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
        }

        response.status == HttpStatusCode.Unauthorized -> {
            // The session is cleared before the handler receives the 401 response.
            NetworkUtils.clearSession()
            requestHandler.handleUnauthorizedError(method, hostname, endpoint, response)
        }

        else -> requestHandler.handleServerError(method, hostname, endpoint, response)
    }
}
