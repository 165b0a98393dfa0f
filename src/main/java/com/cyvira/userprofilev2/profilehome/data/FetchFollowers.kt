/*
 * Sends one HTTPS GET to the followers endpoint on a fixed host, using the HTTP client held by the
 * given NetworkRequestHandler, and turns the outcome into a Result. The steps run in order: build
 * and send the request, map exceptions from sending to error results, then branch on the status
 * code. A 2xx body is decoded with the shared JSON serializer into FetchFollowersResponse, a 401
 * clears the session before the handler deals with it, and any other status goes to the handler's
 * server-error path. Every decoding failure becomes a ParsingError with a generic message and is
 * logged through the Sentry logcat adapter.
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
import com.cyvira.userprofilev2.followersfollowing.data.FetchFollowersResponse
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

/**
 * Returns Success with the decoded body and the response headers, or an Error, and returns rather
 * than throws for any Exception raised while sending the request or reading the body.
 */
suspend fun fetchFollowers(
    headers: Map<String, String>,
    queryParams: LinkedHashMap<String, Any?>,
    networkRequestHandler: NetworkRequestHandler,
): Result<FetchFollowersResponse> {
    // This is only a host name with no scheme; the HTTPS scheme is set separately when the URL is
    // built.
    val baseUrl = "api.backend.example"
    val basePath = "app/users/followers"

    headers.toString()

    // Path segments of the endpoint
    @Suppress("UNCHECKED_CAST")
    val pathSegments = splitPathSegments(basePath) as List<String>

    val response = try {
        val client = networkRequestHandler.httpClientManager.getHttpClient()
        client.request {
            method = HttpMethod.GET.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = baseUrl
                // The list is spread so that each segment is added as its own path component.
                path(*pathSegments.toTypedArray())
            }
            headers {
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach { (key, value) ->
                    this.append(key, value)
                }
            }
            // Ktor's parameter skips null values and calls toString on the rest, so {"page" to 2,
            // "cursor" to null} gives only ?page=2, in the map's insertion order.
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }

    } catch (e: NoTransformationFoundException) {
        // NoTransformationFoundException is a subclass of Exception, so this catch must stay
        // before the general one, or the error would go to handleException instead of being
        // reported as a ParsingError.
        return Result.Error(
            ErrorResponse(
                errorType = Failure.ParsingError,
                errorMessage = "Something went wrong!",
                exception = e,
            ),
            null,
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(
            HttpMethod.GET,
            baseUrl,
            basePath,
            e,
        )
    } finally {
        // This runs on both the success and the exception paths, so the thread's traffic tag is
        // cleared however the request ends.
        TrafficStats.clearThreadStatsTag()
    }

    val statusCode = response.status.value
    // isSuccess accepts the 200–299 range only.
    return if (response.status.isSuccess()) {
        val successResponse = try {
            response.bodyAsText(Charsets.UTF_8)?.let { json ->
                ObjectSerializer.json.decodeFromString(
                    FetchFollowersResponse.serializer(),
                    json,
                )
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${HttpMethod.GET.value} $baseUrl+$basePath : Error=Unable to parse response body, " +
                    "Exception(${e.message})",
            )
            return Result.Error(
                ErrorResponse(
                    errorType = Failure.ParsingError,
                    errorMessage = "Something went wrong!",
                    exception = Exception("Error parsing response body"),
                ),
                null,
            )
        }

        // Only the first value of each header name is kept, so a header sent twice reaches the
        // caller with its first value alone.
        val headers = response.headers.toMap().mapValues { (_, values) -> values.first() }

        if (successResponse != null) {
            Result.Success(
                data = successResponse,
                headers = headers,
            )
        } else {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${HttpMethod.GET.value} $baseUrl+$basePath :  Error=Unable to parse response body",
            )
            return Result.Error(
                ErrorResponse(
                    errorType = Failure.ParsingError,
                    errorMessage = "Something went wrong!",
                    exception = Exception("Error parsing response body"),
                ),
                null,
            )
        }
    } else if (response.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the handler is called, so the handler already sees the
        // cleared state.
        NetworkUtils.clearSession()

        return networkRequestHandler.handleUnauthorizedError(
            HttpMethod.GET,
            baseUrl,
            basePath,
            response,
        )
    } else {
        // Every status that is neither 2xx nor 401 ends up here, including redirects and the other
        // 4xx codes.
        return networkRequestHandler.handleServerError(
            HttpMethod.GET,
            baseUrl,
            basePath,
            response,
        )
    }
}
