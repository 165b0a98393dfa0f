/*
 * Sends an HTTPS DELETE to the post endpoint and maps the reply to a Result. The request uses a
 * fixed host, a fixed path and a JSON content type, plus the caller's headers and query
 * parameters. Transport failures go to the handler's exception mapping, and a 2xx body is decoded
 * into DeletePostResponse. A 401 clears the session before the handler's unauthorized mapping, and
 * other statuses go to its server-error mapping.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.community.data.model.post.DeletePostResponse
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
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal suspend fun deletePostRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    networkRequestHandler: NetworkRequestHandler
): Result<DeletePostResponse> {
    val baseUrl = "connect-api.example"
    val endpoint = "api/v2/post"
    val method = HttpMethod.DELETE

    val defaultResponse: HttpResponse
    try {
        val client = networkRequestHandler.httpClientManager.getClient()
        defaultResponse = client.request {
            this.method = method.toKtorMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = baseUrl
                // Splitting "api/v2/post" gives three segments, api, v2 and post, added one by one
                // so the slashes act as separators instead of being encoded inside one segment.
                appendPathSegments(*endpoint.split("/").toTypedArray())
            }
            headers {
                val defaultHeaders =
                    mapOf(HttpHeaders.ContentType to "application/json")
                defaultHeaders.forEach { (key, value) ->
                    append(key, value)
                }
                // Caller headers are appended after the default, so a caller Content-Type adds a
                // second value rather than replacing application/json.
                headers.forEach { (key, value) ->
                    append(key, value)
                }
            }
            queryParams.forEach { (key, value) -> parameter(key, value) }
        }
    } catch (noTransformationFoundException: NoTransformationFoundException) {
        // Every exit path clears the thread's traffic-stats tag, so the calling thread carries no
        // tag whether the request succeeds, fails or throws.
        TrafficStats.clearThreadStatsTag()
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                noTransformationFoundException
            ),
            null
        )
    } catch (exception: Exception) {
        TrafficStats.clearThreadStatsTag()
        return networkRequestHandler.handleException(method, baseUrl, endpoint, exception)
    } catch (throwable: Throwable) {
        // Throwables that are not Exceptions, such as Errors, are not mapped to a Result; they
        // propagate after the tag is cleared.
        TrafficStats.clearThreadStatsTag()
        throw throwable
    }

    TrafficStats.clearThreadStatsTag()

    // isSuccess covers statuses 200 through 299, and only these have their body decoded.
    if (defaultResponse.status.isSuccess()) {
        val statusResponse: DeletePostResponse?
        try {
            val responseDataString = defaultResponse.bodyAsText(Charsets.UTF_8) // io.ktor
            statusResponse = responseDataString?.let {
                ObjectSerializer.json.decodeFromString(
                    DeletePostResponse.serializer(),
                    it
                )
            }
        } catch (exception: Exception) {
            // A decode failure is logged with the method, host and path, and the caller gets a
            // generic ParsingError whose cause is a new Exception rather than the original one.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.methodName} $baseUrl+$endpoint : Error=Unable to parse response body, Exception(${exception.message})"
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
        // Each response header keeps only its first value, so later values of a multi-valued
        // header are dropped.
        val responseHeaders = defaultResponse.headers?.toMap()?.mapValues { it.value.first() }
            ?: emptyMap()
        if (statusResponse != null) {
            return Result.Success(statusResponse, responseHeaders)
        }
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${method.methodName} $baseUrl+$endpoint :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                Exception("Error parsing response body")
            ),
            null
        )
    } else {
        // A 401 triggers NetworkUtils.clearSession before the handler builds the unauthorized
        // Result; every other non-2xx status goes to handleServerError.
        return if (defaultResponse.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            networkRequestHandler.handleUnauthorizedError(
                HttpMethod.DELETE, baseUrl, endpoint, defaultResponse
            )
        } else {
            networkRequestHandler.handleServerError(
                HttpMethod.DELETE, baseUrl, endpoint, defaultResponse
            )
        }
    }
}
