/*
 * Performs a GET to the public profile overview endpoint and turns the HTTP response into a
 * Result. The request goes through the handler's shared client with a JSON content type, the extra
 * headers and the query parameters, and the handler maps transport exceptions. A 2xx body is
 * decoded into ProfileInfoResponse with the response headers attached. A 401 clears the session
 * before delegating, and any other status goes to the handler's server-error path.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats


import com.cyvira.network.splitPathSegments
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.profileinfo.data.ProfileInfoResponse

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

import kotlin.text.Charsets

internal suspend fun requestPublicProfileDetails(
    networkRequestHandler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: Map<String, String>
): Result<ProfileInfoResponse> {
    val method = HttpMethod.GET
    val host = "leaderboard.api.glance.inmobi.com"
    val endpoint = "/app/users/publicOverview"

    // Path segments of the endpoint for the request URL
    val pathSegments: List<String> = splitPathSegments(endpoint)

    // This try covers only building and sending the request; reading and decoding the body is
    // handled further down.
    val rawResponse = try {
        val client = networkRequestHandler.httpClientManager.getHttpClient()
        client.request {
            this.method = method.toKtorMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                path(*pathSegments.toTypedArray())
            }
            headers {
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach { (key, value) -> append(key, value) }
            }
            queryParams.forEach { (key, value) -> parameter(key, value) }
        }
    } catch (e: NoTransformationFoundException) {
        // A missing transformation becomes a parsing error with a fixed message instead of going
        // through the handler's generic exception mapping.
        return Result.Error(
            ErrorResponse(Failure.ParsingError, "Something went wrong!", e)
        )
    } catch (e: Exception) {
        return networkRequestHandler.handleException(method, host, endpoint, e)
    } finally {
        // Runs on every exit, including the early returns, so the thread's traffic stats tag is
        // cleared whatever the outcome.
        TrafficStats.clearThreadStatsTag()
    }

    return if (rawResponse.status.isSuccess()) {
        try {
            val body = rawResponse.bodyAsText(Charsets.UTF_8)
            val parsedBody =
                ObjectSerializer.json.decodeFromString(ProfileInfoResponse.serializer(), body)

            // Keeps only the first value of each header, so a header sent twice, such as two
            // Set-Cookie lines, yields just the first.
            val data = rawResponse.headers
                .let { headerValues ->
                    headerValues.toMap().mapValues { (_, values) ->
                        values.first()
                    }
                }

            if (parsedBody != null) {
                Result.Success(parsedBody, data)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.methodName} $host+$endpoint :  Error=Unable to parse response body"
                )
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        Exception("Error parsing response body")
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure while reading or decoding the body is logged with its message, then
            // mapped to the same parsing error; the returned error carries a new exception, not
            // this one.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.methodName} $host+$endpoint : Error=Unable to parse response body, Exception(${e.message})"
            )
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                )
            )
        }
    } else if (rawResponse.status == HttpStatusCode.Companion.Unauthorized) {
        // The session is cleared before the handler builds the unauthorized result.
        NetworkUtils.clearSession()
        networkRequestHandler.handleUnauthorizedError(
            method = HttpMethod.GET,
            host,
            endpoint,
            rawResponse
        )
    } else {
       // Every other non-2xx status, such as 404 or 500, is turned into an error result by the
       // handler.
       networkRequestHandler.handleServerError(
           method = HttpMethod.GET,
           host,
           endpoint,
           rawResponse
       )
    }

}
