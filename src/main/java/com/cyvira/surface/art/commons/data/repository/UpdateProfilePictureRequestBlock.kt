/*
 * Sends one PATCH with the profile-picture body to a fixed HTTPS host and maps the outcome onto
 * the network Result type. The client comes from the handler's client manager. Transport
 * exceptions, unauthorized responses and other error statuses are delegated to the handler, while
 * body decoding for successful responses happens here with the shared JSON serializer. A thread
 * statistics tag is set before the request and cleared before any result is returned or any
 * exception propagates.
 */
package com.cyvira.surface.art.commons.data.repository

import android.net.TrafficStats
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.fullscreen.data.model.EditProfilePictureRequest
import com.cyvira.surface.art.fullscreen.data.model.EditProfilePictureResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

class UpdateProfilePictureRequestBlock(
    private val path : String,
    private val requestHeaders : Map<String, String>,
    private val queryParams : Map<String, String>,
    private val body: EditProfilePictureRequest,
    private val handler: NetworkRequestHandler
) {
    suspend operator fun invoke(): com.cyvira.network.Result<EditProfilePictureResponse> {
        val method = HttpMethod.PATCH
        val host = "leaderboard.api.example"
        val pathSegments = splitPathSegments(path)

        // tags this thread's traffic in the network statistics
        val tag = 12345
        // The tag stays on this thread until cleared, which is why every catch branch and the
        // normal path below clear it.
        TrafficStats.setThreadStatsTag(tag)
        val response: HttpResponse
        try {
            val client = handler.httpClientManager.getHttpClient()
            // The whole request is built up front, and nothing is sent until the statement
            // executes.
            val method2 = HttpRequestBuilder().apply {
                this.method = method.toKtorHttpMethod()
                url {
                    protocol = URLProtocol.HTTPS
                    this.host = host
                    appendPathSegments(pathSegments)
                }
                headers(UpdateProfilePictureHeadersBlock(requestHeaders))
                // The body is passed with type Any, so its serialization is left to the client's
                // configuration.
                setBody<Any>(this@UpdateProfilePictureRequestBlock.body)

                // Query parameters are added after the body; with the empty map the collector
                // passes, none are added.
                queryParams.forEach { (key,value) ->
                    parameter(key, value)
                }
            }

            val response2: io.ktor.client.statement.HttpStatement = io.ktor.client.statement.HttpStatement(method2, client)
            response = response2.execute()
        } catch (e: NoTransformationFoundException) {
            TrafficStats.clearThreadStatsTag()
            return com.cyvira.network.Result.Error(
                ErrorResponse(
                    Failure.ParsingError, "Something went wrong!", e
                ),
                null
            )
        } catch (e: Exception) {
            // If handleException itself throws, the tag is still cleared before the throwable
            // propagates.
            val error = try {
                NetworkRequestHandler.handleException<EditProfilePictureResponse>(method, host, path, e)
            } catch (t: Throwable) {
                TrafficStats.clearThreadStatsTag()
                throw t
            }
            TrafficStats.clearThreadStatsTag()
            return error
        } catch (e: Throwable) {
            TrafficStats.clearThreadStatsTag()
            throw e
        }

        TrafficStats.clearThreadStatsTag()

        val statusCode = response.status.value

        return when {
            // Any 2xx body is read as UTF-8 text and decoded; a decoding failure is logged and
            // returned as a ParsingError with a generic message rather than thrown.
            response.status.isSuccess() -> {
                val res: EditProfilePictureResponse?
                try {
                    val text = response.bodyAsText(Charsets.UTF_8)
                    res = ObjectSerializer.json.decodeFromString<EditProfilePictureResponse>(
                        EditProfilePictureResponse.serializer(), text)
                } catch (e: Exception) {
                    // The log names the method, host and path together with the exception message,
                    // while the returned error wraps a fresh exception rather than e.
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                    )
                    return com.cyvira.network.Result.Error(
                        ErrorResponse(
                            Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")
                        ),
                        null
                    )
                }
                // first value of every response header
                val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
                if (res != null) {
                    com.cyvira.network.Result.Success(res, responseHeaders)
                } else {
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${method.value} $host+$path :  Error=Unable to parse response body"
                    )
                    com.cyvira.network.Result.Error(
                        ErrorResponse(
                            Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")
                        ),
                        null
                    )
                }
            }

            // A 401 clears the stored session before delegating to the handler's unauthorized
            // handling, which builds the returned result.
            response.status == HttpStatusCode.Unauthorized -> {
                NetworkUtils.clearSession()
                handler.handleUnauthorizedError(method, host, path, response)
            }

            else -> handler.handleServerError(method, host, path, response)
        }
    }
}
