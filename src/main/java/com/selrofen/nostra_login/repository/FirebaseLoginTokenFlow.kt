/*
 * Fetches a chat token with an HTTP GET and emits a loading value, then one success or error
 * result, into a flow collector. The flow extension runs the request on the IO dispatcher. It
 * accepts only a success whose status equals "NOSTRA_OK", ignoring case, and turns every other
 * outcome into a fallback error from the repository. The GET executor decodes a UTF-8 body into
 * the response model, clears the session on 401, and hands other failures to the request handler.
 */
package com.selrofen.nostra_login.repository

import android.net.TrafficStats
import com.selrofen.nostra_login.model.FirebaseLoginTokenResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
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
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading first, then exactly one result. A success with another status becomes
 * ParsingError, a non-success becomes ServerError, and a thrown exception becomes ParsingError
 * carrying that exception.
 */
internal suspend fun FlowCollector<Result<FirebaseLoginTokenResponse>>.fetchFirebaseLoginTokenFlow(
    repository: AuthApiRepositoryImpl,
) {
    emit(Result.Loading)
    try {
        val requestHandler = NetworkRequestHandler()
        // Only the network call switches to IO. Emitting stays on the collector's own context,
        // since Kotlin flows reject emissions made from a different coroutine context.
        val response = withContext(Dispatchers.IO) {
            requestFirebaseLoginToken(
                handler = requestHandler,
                headers = emptyMap(),
                queryParams = emptyMap(),
            )
        }
        // Any Error from the executor is replaced here, so its detailed ErrorResponse is dropped
        // in favor of the repository fallback.
        val result = when (response) {
            is Result.Success -> {
                val status = response.data.status
                // For example, "nostra_ok" passes unchanged, while "NOSTRA_FAIL" yields a
                // ParsingError fallback.
                if (status.equals("NOSTRA_OK", ignoreCase = true)) {
                    response
                } else {
                    repository.createFallbackErrorResult(null, Failure.ParsingError)
                }
            }

            else -> repository.createFallbackErrorResult(null, Failure.ServerError)
        }
        emit(result)
    } catch (exception: Exception) {
        emit(repository.createFallbackErrorResult(exception, Failure.ParsingError))
    }
}

/**
 * The tag is set on the calling thread before the request, and the executor's finally block clears
 * it.
 */
private suspend fun requestFirebaseLoginToken(
    handler: NetworkRequestHandler,
    headers: Map<String, String>?,
    queryParams: Map<String, String>
): Result<FirebaseLoginTokenResponse> {
    // Tags this thread's traffic until the request has completed
    TrafficStats.setThreadStatsTag(12345)
    // Splitting gives ["api", "v2", "chat", "token"], passed on as four separate path segments.
    val pathSegments = "api/v2/chat/token".split("/")
    return executeGetRequest(handler, headers, queryParams, pathSegments)
}

private suspend fun executeGetRequest(
    handler: NetworkRequestHandler,
    headers: Map<String, String>?,
    queryParams: Map<String, String>,
    pathSegments: List<String>
): Result<FirebaseLoginTokenResponse> {
    val response = try {
        val client = NostraHttpClientManager.getHttpClient()
        client.request {
            method = HttpMethod.GET.toKtorHttpMethod()
            url(FetchFirebaseLoginTokenUrlBuilder(pathSegments))
            headers(FetchFirebaseLoginTokenHeaders(headers ?: emptyMap()))
            queryParams.forEach { parameter(it.key, it.value) }
        }
    } catch (e: NoTransformationFoundException) {
        // This case is caught before the general Exception. That way it maps directly to
        // ParsingError instead of going through the shared exception handler.
        return Result.Error(
            com.cyvira.network.ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                e
            ),
            null
        )
    } catch (e: Exception) {
        // Any other failure before a response exists, such as a connection error, is classified by
        // the shared handler.
        return NetworkRequestHandler.handleException(
            HttpMethod.GET,
            "connect-api.example",
            "api/v2/chat/token",
            e
        )
    } finally {
        // Clears the traffic stats tag whether the call succeeded or not.
        TrafficStats.clearThreadStatsTag()
    }
    // Only 2xx statuses reach body decoding. Everything else falls through to the status-specific
    // handling below.
    if (response.status.isSuccess()) {
        val data = try {
            val body: String? = response.bodyAsText(Charsets.UTF_8)
            if (body != null) {
                ObjectSerializer.json.decodeFromString(
                    FirebaseLoginTokenResponse.serializer(),
                    body
                )
            } else {
                null
            }
        } catch (e: Exception) {
            // The original exception message is only logged. The returned error carries a new
            // generic exception instead.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                StringBuilder().append(HttpMethod.GET.value).append(" ").append("connect-api.example").append("+").append("api/v2/chat/token")
                    .append(" : Error=Unable to parse response body, Exception(")
                    .append(e.message)
                    .append(")")
                    .toString()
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
        if (data != null) {
            // Response headers travel with the decoded data so callers can read them from the
            // success.
            return Result.Success(data, response.headers.toMap())
        }
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            StringBuilder().append(HttpMethod.GET.value).append(" ").append("connect-api.example").append("+").append("api/v2/chat/token")
                .append(" :  Error=Unable to parse response body")
                .toString()
        )
        // Reached when the body read gave null. This is logged and reported the same way as a
        // decoding failure.
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                Exception("Error parsing response body")
            ),
            null
        )
    }
    // A 401 clears the stored session before the unauthorized handler builds the result. Every
    // other non-2xx status goes to server-error handling.
    return if (response.status == HttpStatusCode.Unauthorized) {
        NetworkUtils.clearSession()
        handler.handleUnauthorizedError(HttpMethod.GET, "connect-api.example", "api/v2/chat/token", response)
    } else {
        handler.handleServerError(HttpMethod.GET, "connect-api.example", "api/v2/chat/token", response)
    }
}
