/*
 * Sends a GET request for the invited group conversations and turns the outcome into a Result. The
 * request is built with HTTPS, a fixed host, the split path, a JSON Content-Type, the caller's
 * headers and the query parameters, then executed through the shared Ktor client. Exceptions
 * during the request become a ParsingError or are passed to NetworkRequestHandler.handleException.
 * A success status is decoded into FetchGroupInvitesResponse; a 401 clears the session before the
 * handler reports it; any other status goes to the handler's server-error path.
 */
package com.cyvira.chat.group.data.repository

import android.net.TrafficStats
import com.cyvira.chat.group.data.model.FetchGroupInvitesResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.network.splitPathSegments
import io.ktor.http.isSuccess
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.sentry.android.core.SentryLogcatAdapter

suspend fun fetchGroupInvites(
    handler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: LinkedHashMap<String, String>
): Result<FetchGroupInvitesResponse> {
    val httpMethod: HttpMethod = HttpMethod.GET
    val host = "connect-api.chat.example"
    val path = "api/v2/chat/group/invited-group-conversations"
    // The tag stays set only for the request; the finally block clears it whether execute returns
    // or throws, so later traffic on this thread is not counted under it.
    TrafficStats.setThreadStatsTag(12345)
    val urlPathSegment = splitPathSegments(path)

    val httpResponse = try {
        val client: HttpClient = NostraHttpClientManager.getHttpClient()
        val request: HttpRequestBuilder = HttpRequestBuilder()
        request.method = httpMethod.toKtorHttpMethod()
        request.url {
            this.protocol = URLProtocol.HTTPS
            this.host = host
            this.appendPathSegments(urlPathSegment)
        }

        with(request) {
            headers {
                append("Content-Type", "application/json")
                // Caller headers are added after the default, and append adds a value rather than
                // replacing one, so a caller-supplied Content-Type gives that header two values.
                headers.forEach { (key, value) -> append(key, value) }
            }
            // LinkedHashMap keeps insertion order, so the query string lists parameters in the
            // order the caller put them.
            queryParams.forEach { (key, value) -> parameter(key, value) }
        }
        val statement: HttpStatement = HttpStatement(request, client)
        statement.execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                exception = e
            ),
            null
        )
    } catch (e: Exception) {
        // Returning here still runs the finally block, so the stats tag is cleared on failure too.
        return NetworkRequestHandler.handleException(httpMethod, host, path, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    val httpResponseCode = httpResponse.status.value
    if (httpResponse.status.isSuccess()) {
        val responseBodyObject = try {
            val responseBody: String? = httpResponse.bodyAsText()
            // A null body leaves responseBodyObject null, which is reported below as a parsing
            // error rather than a success.
            responseBody?.let { ObjectSerializer.json.decodeFromString<FetchGroupInvitesResponse>(it) }
        } catch (exception: Exception) {
            // Only the log keeps the original exception message; the returned Result wraps a new
            // generic Exception.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${httpMethod.value} $host+$path : Error=Unable to parse response body, Exception(${exception.message})"
            )

            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    exception = Exception("Error parsing response body")
                ),
                null
            )
        }

        // Multi-valued headers keep just their first value, so two Set-Cookie lines leave only the
        // first in the map.
        val responseHeaders = httpResponse.headers.entries().associate { it.key to it.value.first() }
        if (responseBodyObject != null) {
            return Result.Success(responseBodyObject, responseHeaders)
        }
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${httpMethod.value} $host+$path :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                exception = Exception("Error parsing response body")
            ),
            null
        )
    } else if (httpResponse.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the handler runs, so the handler already sees the
        // logged-out state.
        NetworkUtils.clearSession()
        return handler.handleUnauthorizedError(httpMethod, host, path, httpResponse)
    } else {
        // Every other non-success status, such as 404 or 500, ends here.
        return handler.handleServerError(httpMethod, host, path, httpResponse)
    }
}
