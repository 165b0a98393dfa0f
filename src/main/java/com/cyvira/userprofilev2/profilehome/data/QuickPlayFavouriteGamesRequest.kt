/*
 * Sends a POST with the given body, headers and query parameters to a fixed host and path, and
 * turns the HTTP response into a Result of QuickPlayListingGamesResponse. A traffic-stats tag is
 * set on the calling thread before the request and cleared in finally, whether the request returns
 * or throws. A success status has its body read as UTF-8 text and decoded with the shared JSON
 * serializer, and a failure at either step yields a ParsingError result. A non-success status goes
 * to the unauthorized or server-error handler, and a 401 clears the session first.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.decodeFromString

/**
 * Inline and reified, so setBody receives the concrete type of body; httpClientManager and the
 * handle* helpers come from the NetworkRequestHandler receiver.
 */
@Suppress("TooGenericExceptionCaught", "Deprecation")
internal suspend inline fun <reified T> NetworkRequestHandler.quickPlayFavouriteGamesRequest(
    body: T,
    headers: Map<String, String>,
    queryParams: Map<String, String> = emptyMap(),
): Result<QuickPlayListingGamesResponse> {
    val method = HttpMethod.POST
    val host = "connect-api.platform.example"
    // Has no leading slash, so splitting gives four segments (api, v2, quick-play,
    // getSavedQuickPlayPosts) with no empty first segment.
    val path = "api/v2/quick-play/getSavedQuickPlayPosts"
    var response: HttpResponse
    val trafficTag = 12345
    TrafficStats.setThreadStatsTag(trafficTag)
    // the URL block takes the path as separate segments
    val pathSegments = path.split("/")
    try {
        val client = httpClientManager.getClient()
        response = client.request {
            this.method = method.ktor()
            url(QuickPlayFavouriteGamesUrlBlock(pathSegments))
            headers(QuickPlayFavouriteGamesHeadersBlock(headers))
            setBody(body)
            queryParams.forEach { parameter(it.key, it.value) }
        }
    } catch (exception: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                exception,
            ),
            null,
        )
    } catch (exception: Exception) {
        // Connection, timeout and any other request failures are passed to handleException along
        // with method, host and path for its reporting.
        return handleException(method, host, path, exception)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    // Every catch above returns, so response is always assigned when this point is reached.
    return if (response.status.isSuccess()) { // if request execution status is success
        val responseBodyText = try { // get response body text
            response.bodyAsText(Charsets.UTF_8)
        } catch (exception: Exception) {
            // The original exception message goes only to the log; the returned error carries a
            // generic exception.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${exception.message})",
            )
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body"),
                ),
                null,
            )
        }
        val typedResponseBody = try { // convert response body text into response type
            if (responseBodyText != null) {
                // Malformed JSON or a body that does not fit the response type throws here and
                // lands in the catch below as a ParsingError.
                ObjectSerializer.json.decodeFromString<QuickPlayListingGamesResponse>(responseBodyText)
            } else {
                null
            }
        } catch (exception: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$path : Error=Unable to parse response body, Exception(${exception.message})",
            )
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body"),
                ),
                null,
            )
        }
        val headers = response.headers
        // A header with several values keeps only the first, and a header with an empty value list
        // maps to null.
        val headerMap = headers.toMap().mapValues { it.value.firstOrNull() }
        if (typedResponseBody != null) { // if response body is parsed, return OK
            successResultHandler(headerMap, typedResponseBody, typedResponseBody, headerMap)
        } else { // if typed response body is null, return parsing error
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$path :  Error=Unable to parse response body",
            )
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body"),
                ),
                null,
            )
        }
    } else { // if request execution status is not success (response failed)
        // Only 401 clears the session; any other non-success status, such as 404 or 500, goes to
        // handleServerError.
        if (response.status == HttpStatusCode.Unauthorized) { // if response status code is unAuthorized
            NetworkUtils.clearSession()
            handleUnauthorizedError(method, host, path, response)
        } else {
            handleServerError(method, host, path, response)
        }
    }
}
