/*
 * Sends an HTTPS GET to the users overview path on a fixed host, using the handler's HTTP client,
 * and returns a Result instead of throwing. Request headers start with a JSON Content-Type,
 * followed by the caller's headers, and each caller query entry becomes one URL parameter. A
 * success status has its body decoded from UTF-8 text into ProfileInfoResponse, which is passed to
 * successResultHandler along with the response headers. A 401 clears the session before
 * handleUnauthorizedError runs, and any other status goes to handleServerError.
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Objects
import kotlin.text.Charsets

internal suspend fun NetworkRequestHandler.fetchOverview(
    headers: Map<String, String>,
    queryParams: Map<String, String>
): Result<ProfileInfoResponse> {
    val method = HttpMethod.GET
    val host = "leaderboard.api.example"
    val path = "/app/users/overview"
    Objects.toString(headers)
    val segments = splitPathSegments(path)
    // Any exception from building or executing the request returns early, so the code below the
    // try only runs once a response exists. NoTransformationFoundException is caught before the
    // general Exception handler so that it maps to ParsingError; all other exceptions go to
    // handleException with the method, host and path.
    val response: HttpResponse = try {
        val client = clientManager.getHttpClient()
        val builder = HttpRequestBuilder()
        builder.method = method.toKtorMethod()
        builder.url {
            protocol = URLProtocol.HTTPS
            this.host = "leaderboard.api.example"
            appendPathSegments(*segments.toTypedArray())
        }
        builder.headers {
            // The default Content-Type is appended before the caller's headers, so a caller header
            // with the same name adds a second value rather than replacing it.
            val defaults = mapOf(HttpHeaders.ContentType to "application/json").entries.iterator()
            while (defaults.hasNext()) {
                val entry = defaults.next()
                append(entry.key, entry.value)
            }
            headers.forEach { (key, value) -> append(key, value) }
        }
        queryParams.forEach { (key, value) -> builder.parameter(key, value) }
        HttpStatement(builder, client).execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(HttpMethod.GET, host, path, e)
    } finally {
        // This runs on both early returns and on success, so the thread's traffic tag is cleared
        // whether the send succeeded or threw.
        TrafficStats.clearThreadStatsTag()
    }
    val statusCode = response.status.value
    if (response.status.isSuccess()) {
        // A decode failure is logged with the original exception message, but the returned error
        // carries a new generic exception, so the original exception is kept only in the log.
        val body = try {
            response.bodyAsText(Charsets.UTF_8)?.let {
                ObjectSerializer.json.decodeFromString(ProfileInfoResponse.serializer(), it)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("NetworkRequestHandler", method.value + " " + host + "+" + path + " : Error=Unable to parse response body, Exception(" + e.message + ")")
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
        }
        // Each header keeps only its first value, so a header sent twice reduces to its first
        // occurrence.
        val responseHeaders = response?.headers?.toMap()?.mapValues { it.value.firstOrNull() } ?: emptyMap()
        if (body != null) {
            return successResultHandler(responseHeaders, body, body, responseHeaders)
        }
        // When no body was produced, the request is logged and reported as the same ParsingError
        // that a decode failure gives.
        SentryLogcatAdapter.e("NetworkRequestHandler", method.value + " " + host + "+" + path + " :  Error=Unable to parse response body")
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
    } else if (response.status == HttpStatusCode.Unauthorized) {
        // clearSession runs before the error is built, so the app reacts to the rejected session
        // whatever the caller then does with the Result.
        NetworkUtils.clearSession()
        return handleUnauthorizedError(HttpMethod.GET, host, path, response)
    } else {
        // Every non-success status other than 401, such as 404 or 500, ends up here.
        return handleServerError(HttpMethod.GET, host, path, response)
    }
}
