/*
 * Sends the POST that joins a community with the app's Ktor client and maps the outcome to a
 * Result. Thrown request exceptions become error Results. A 2xx reply is decoded into
 * JoinSharedCommunityResponse. A 401 clears the session, and other statuses go to the handler's
 * server-error path.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.chat.sendPostInChat.data.model.JoinSharedCommunityResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import kotlin.text.Charsets

internal suspend inline fun joinCommunityRequest(
        networkRequestHandler: NetworkRequestHandler,
        headers: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        body: Any? = null
): Result<JoinSharedCommunityResponse> {

    val httpMethod = HttpMethod.POST
    // baseUrl appears only in logs and error handlers, while the request host is a separate
    // literal below, so both must be changed together.
    val baseUrl = "connect-api.chatservice.example"

    val segments = splitPathSegments("api/v2/community/join")
    // Tags this thread's socket traffic for Android network statistics. The finally block clears
    // the tag even when a catch returns early, so it does not leak onto later work on the same
    // thread.
    TrafficStats.setThreadStatsTag(12345)
    val response =
            try {
                val client = networkRequestHandler.httpClientManager.getHttpClient()
                client.request {
                    method = httpMethod.toKtorHttpMethod()
                    url {
                        protocol = URLProtocol.HTTPS
                        host = "connect-api.chatservice.example"
                        appendPathSegments(*segments.toTypedArray())
                    }
                    headers {
                        append(HttpHeaders.ContentType, "application/json")
                        // Caller headers are appended after Content-Type, and append adds values
                        // rather than replacing them, so a caller-supplied Content-Type results in
                        // two values.
                        headers.forEach { (k, v) -> append(k, v) }
                    }
                    // The body object is handed to the client as is; how it becomes JSON depends
                    // on the client's configuration.
                    setBody(body)
                    queryParams.forEach { (k, v) -> parameter(k, v) }
                }
            } catch (e: NoTransformationFoundException) {
                return Result.Error(
                        ErrorResponse(
                                failure = Failure.ParsingError,
                                message = "Something went wrong!",
                                exception = e
                        )
                )
            } catch (e: Exception) {
                // Any other failure, such as a connection or timeout error, is mapped by the
                // shared handler using the method, base URL and path.
                val errorResult =
                        NetworkRequestHandler.handleException<JoinSharedCommunityResponse>(httpMethod, baseUrl, "api/v2/community/join", e)
                return errorResult
            } finally {
                TrafficStats.clearThreadStatsTag()
            }

    // There are three outcomes: 2xx is parsed, 401 is handled as unauthorized, and every other
    // status is treated as a server error.
    return when {
        response.status.isSuccess() -> {
            try {
                // The body is read as UTF-8 text and decoded with the generated serializer. Any
                // exception thrown while reading or decoding falls to the catch below.
                val rawBody = response.bodyAsText(Charsets.UTF_8)
                val responseData =
                        rawBody.let {
                            ObjectSerializer.deserialize(
                                    JoinSharedCommunityResponse.serializer(),
                                    it
                            )
                        }
                // Each header keeps only its first value; for example, two Set-Cookie values
                // collapse to the first.
                val mappedHeaders = response.headers.toMap().mapValues { it.value.first() }
                // The deserializer can return null, and a null result becomes a logged
                // ParsingError rather than a Success.
                responseData?.let { data ->
                    Result.Success(
                            data = data,
                            headers = mappedHeaders
                    )
                }
                        ?: run {
                            Log.e(
                                    "NetworkRequestHandler",
                                    "${httpMethod.value} $baseUrl+api/v2/community/join :  Error=Unable to parse response body"
                            )
                            Result.Error(
                                    ErrorResponse(
                                            failure = Failure.ParsingError,
                                            message = "Something went wrong!",
                                            exception = Exception("Error parsing response body")
                                    )
                            )
                        }
            } catch (e: Exception) {
                // The log keeps the original exception message, but the returned error carries a
                // new generic Exception instead of e.
                Log.e(
                        "NetworkRequestHandler",
                        "${httpMethod.value} $baseUrl+api/v2/community/join : Error=Unable to parse response body, Exception(${e.message})"
                )
                Result.Error(
                        ErrorResponse(
                                failure = Failure.ParsingError,
                                message = "Something went wrong!",
                                exception = Exception("Error parsing response body")
                        )
                )
            }
        }
        // A 401 clears the session before the handler builds the unauthorized result, so the
        // session is gone by the time the caller sees the error.
        response.status == HttpStatusCode.Unauthorized -> {
            // The session is cleared before delegating, as for every 401.
            NetworkUtils.clearSession()
            networkRequestHandler.handleUnauthorizedError<JoinSharedCommunityResponse>(httpMethod, baseUrl, "api/v2/community/join", response)
        }
        else ->
                networkRequestHandler.handleServerError<JoinSharedCommunityResponse>(httpMethod, baseUrl, "api/v2/community/join", response)
    }
}
