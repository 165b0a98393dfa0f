/*
 * Sends a GET for the current user's profile to the Google People API and turns the HTTP outcome
 * into a Result. invoke builds the request on the handler's client and maps exceptions to errors.
 * A 2xx status goes to parseBody, which decodes the JSON into UserProfileGoogle. A 401 clears the
 * session and goes to the handler's unauthorized path, and any other status goes to its
 * server-error path. The method, host and path fields are set at the start of each call and feed
 * error reports and logs.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.common.data.compliance.UserProfileGoogle
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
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
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

class FetchUserDobRequest (
    private val headers: Map<String, String>,
    private val params: Map<String, String>?,
    private val handler: NetworkRequestHandler,
) {
    /**
     * Assigned inside invoke's try block. Each exception there returns early, so the status checks
     * below only run after it was set on this call.
     */
    private var response: HttpResponse? = null
    private var method: HttpMethod = HttpMethod.GET
    private var host: String = ""
    private var path: String = ""

    suspend operator fun invoke(): Result<UserProfileGoogle>{
        method = HttpMethod.GET
        host =  "people.googleapis.com"
        path = "v1/people/me"
        val pathSegments = listOf("v1", "people", "me")
        try {
            val client = handler.httpClientManager.getHttpClient()
            response = client.request {
                this.method = this@FetchUserDobRequest.method.toKtorHttpMethod()
                url {
                    this.protocol = URLProtocol.HTTPS
                    this.host = "people.googleapis.com"
                    this.path(*(pathSegments.toTypedArray()))
                }
                // The JSON Content-Type is appended before the caller's headers. Because append
                // adds a value, a caller-supplied Content-Type sits alongside it instead of
                // replacing it.
                headers {
                    listOf(HttpHeaders.ContentType to "application/json")
                        .forEach { append(it.first, it.second) }
                    this@FetchUserDobRequest.headers.forEach { (key, value) -> append(key, value) }
                }
                // A null map adds no query parameters; otherwise each entry becomes one parameter.
                params?.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
        } catch (e: NoTransformationFoundException) {
            // Raised when the client cannot transform the body; reported as a ParsingError with a
            // generic message.
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    e
                ),
                null
            )
        } catch (e: Exception) {
            // Every other exception goes to the shared handler, which returns a Result for it
            // using the method, host and path recorded above.
            return NetworkRequestHandler.handleException(
                method,
                host,
                path.toString(),
                e
            )
        } finally {
            // The request is done at this point, whatever its outcome
            TrafficStats.clearThreadStatsTag()
        }
        // Any 2xx status is decoded. The cast holds because the try block either assigned the
        // response or returned.
        if ((response as HttpResponse).status.isSuccess()) {
            return parseBody((response as HttpResponse), method, host, path)
        } else if ((response as HttpResponse).status == HttpStatusCode.Unauthorized) {
            // The stored session is cleared before the handler deals with the 401.
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(
                HttpMethod.GET,
                "people.googleapis.com",
                "v1/people/me",
                (response as HttpResponse)
            )
        } else {
            return handler.handleServerError(
                HttpMethod.GET,
                "people.googleapis.com",
                "v1/people/me",
                (response as HttpResponse)
            )
        }
    }

    private suspend fun parseBody(
        response: HttpResponse,
        method: HttpMethod,
        host: String,
        path: String
    ): Result<UserProfileGoogle> {
        val parsedBody: UserProfileGoogle?
        try {
            // The body is read as UTF-8 text and decoded with the shared Json configuration. A
            // read or decode failure is logged and returned as a ParsingError.
            val body = response.bodyAsText(Charsets.UTF_8)
            parsedBody = ObjectSerializer.json.decodeFromString(UserProfileGoogle.serializer(), body)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                method.value + " " + host + "+" + path + " : Error=Unable to parse response body, Exception(" + e.message + ")"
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
        // Only the first value of each response header is kept
        val responseHeader: Map<String, String> =
            response.headers?.toMap()?.mapValues { it.value.first() } ?: emptyMap()
        if (parsedBody != null) {
            return Result.Success(parsedBody, responseHeader)
        } else {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                method.value + " " + host + "+" + path + " :  Error=Unable to parse response body"
            )
        }
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                Exception("Error parsing response body")
            ),
            null
        )
    }
}
