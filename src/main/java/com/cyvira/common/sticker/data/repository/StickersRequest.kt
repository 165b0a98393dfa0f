/*
 * Sends one GET request for a page of stickers over HTTPS and turns the reply into a Result. The
 * request uses a fixed host and path plus the caller's headers and query parameters, sent through
 * the HttpClient from httpClientManager. Send failures, unreadable bodies and non-2xx statuses
 * each become a Result.Error. A decoded body becomes a Result.Success carrying the response
 * headers.
 */
package com.cyvira.common.sticker.data.repository

import android.net.TrafficStats
import com.cyvira.common.sticker.data.model.FetchStickersResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.HttpClient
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

/**
 * queryParams become URL parameters, e.g. page_no=1 and page_size=20 when called from
 * fetchStickers.
 */
internal suspend fun NetworkRequestHandler.getStickersRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>
): Result<FetchStickersResponse> {
    val errorType: Failure.ParsingError = Failure.ParsingError
    val httpMethod: HttpMethod = HttpMethod.GET
    val baseUrl: String = "sticker-api.example"
    val endpoint: String = "api/v2/stickers"
    headers.toString()
    // Tags this thread's network traffic until the request has been sent
    TrafficStats.setThreadStatsTag(12345)
    // Splitting gives [api, v2, stickers], so path() adds each as its own segment rather than
    // escaping the slashes.
    val pathSegments: List<String> = endpoint.split("/")
    val httpResponse: HttpResponse =
        try {
            val client: HttpClient = httpClientManager.getHttpClient()
            client.request {
                method = httpMethod.toKtorHttpMethod()
                url {
                    protocol = URLProtocol.HTTPS
                    host = baseUrl
                    path(*pathSegments.toTypedArray())
                }
                // Content-Type is appended before the caller's headers, so a caller-supplied
                // Content-Type adds a second value instead of replacing it.
                headers {
                    mapOf(HttpHeaders.ContentType to "application/json")
                        .forEach { (key: String, value: String) ->
                            append(key, value)
                        }
                    headers.forEach { (key: String, value: String) ->
                        append(key, value)
                    }
                }
                queryParams
                    .forEach { (key: String, value: String) ->
                        parameter(key, value)
                    }
            }
        } catch (e: NoTransformationFoundException) {
            // A missing body transformer is reported as a parsing error rather than going through
            // the general exception mapping.
            return Result.Error(
                ErrorResponse(errorType, "Something went wrong!", e),
                null
            )
        } catch (e: Exception) {
            // Any other exception thrown while sending is turned into a Result by the handler's
            // shared exception mapping.
            return NetworkRequestHandler.handleException(httpMethod, baseUrl, endpoint, e)
        } finally {
            // Runs on every exit from the try, including the early returns above, so the thread's
            // tag is cleared once the request is done.
            TrafficStats.clearThreadStatsTag()
        }
    val statusCode: Int = httpResponse.status.value
    if (httpResponse.status.isSuccess()) {
        val parsedResponse: FetchStickersResponse?
        try {
            val responseBodyString: String? = httpResponse.bodyAsText(Charsets.UTF_8)
            parsedResponse =
                if (responseBodyString != null) {
                    ObjectSerializer
                        .json
                        .decodeFromString(FetchStickersResponse.serializer(), responseBodyString)
                } else {
                    // A null body leaves parsedResponse null, which falls through to the
                    // parse-error result below.
                    null
                }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${httpMethod.value} $baseUrl+$endpoint : Error=Unable to parse response body, Exception(${e.message})"
            )
            // The log line carries the decoding exception's message, but the returned error wraps
            // a new generic exception instead.
            return Result.Error(
                ErrorResponse(errorType, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }
        val responseHeaders: Map<String, String> =
            httpResponse.headers.toMap().mapValues { it.value.first() }
        if (parsedResponse != null) {
            return Result.Success(parsedResponse, responseHeaders)
        }
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${httpMethod.value} $baseUrl+$endpoint :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(errorType, "Something went wrong!", Exception("Error parsing response body")),
            null
        )
    }
    if (httpResponse.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the 401 is mapped, so it is already gone when the caller
        // receives the error.
        NetworkUtils.clearSession()
        return handleUnauthorizedError(HttpMethod.GET, baseUrl, endpoint, httpResponse)
    }
    // Every other non-2xx status, such as 404 or 500, goes to the shared server-error mapping.
    return handleServerError(HttpMethod.GET, baseUrl, endpoint, httpResponse)
}
