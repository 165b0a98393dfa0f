/*
 * Sends a GET for the private activities list and turns the outcome into a Result of
 * ProfileActivityResponse. The request is assembled from ProfileRequestUrlBuilder and
 * ProfileRequestHeadersBuilder and executed on the handler's client. Exceptions thrown while
 * sending are mapped to an error before any response handling. A 2xx body is decoded with the
 * shared JSON serializer. A 401 clears the session, and other statuses go to the handler's
 * server-error path.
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
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

public object FetchActivitiesRequest {
    public suspend fun fetchActivities(
        headers: Map<String, String>,
        queryParams: LinkedHashMap<String, String>,
        handler: NetworkRequestHandler
    ): Result<ProfileActivityResponse> {

        // host and path here feed only logs and error handlers; the request URL itself comes from
        // ProfileRequestUrlBuilder, which sets its own host.
        val httpMethod = HttpMethod.GET
        val host = "connect-api.example"
        val path = "/api/v2/activities/private"
        headers.toString()
        val pathSegments = splitPathSegments(path)

        // Any exception while building or executing the request returns early, so the code below
        // only runs with a received response.
        val response: HttpResponse = try {
            val client: HttpClient = handler.httpClientManager.getClient()
            val builder = HttpRequestBuilder()
            builder.method = httpMethod.toKtorHttpMethod()
            builder.url(ProfileRequestUrlBuilder(pathSegments))
            builder.headers(ProfileRequestHeadersBuilder(headers))
            // Parameters are added in the map's insertion order, e.g. page=1 then size=20 gives
            // ?page=1&size=20.
            queryParams.forEach { (key, value) ->
                builder.parameter(key, value)
            }
            HttpStatement(builder, client).execute()
        } catch (e: NoTransformationFoundException) {
            // NoTransformationFoundException is caught ahead of the general Exception, so it
            // yields a ParsingError rather than handleException's mapping.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            return NetworkRequestHandler.handleException(httpMethod, host, path, e)
        } finally {
            // Runs whether the request succeeded or threw, clearing the thread's TrafficStats tag.
            TrafficStats.clearThreadStatsTag()
        }

        // Only 2xx statuses read and decode the body; every other status falls through to the
        // checks below.
        if (response.status.isSuccess()) {
            val responseBodyParsed: ProfileActivityResponse?
            try {
                val responseBodyStr: String? = response.bodyAsText(Charsets.UTF_8)
                responseBodyParsed = if (responseBodyStr != null) {
                    // Malformed JSON or a body that does not fit the serializer throws here and is
                    // caught below as a ParsingError.
                    ObjectSerializer.json.decodeFromString(ProfileActivityResponse.serializer(), responseBodyStr)
                } else {
                    null
                }
            } catch (e: Exception) {
                // The log keeps the exception message, but the returned error carries a generic
                // exception instead of the original one.
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${httpMethod.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                )
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            // Keep only the first value of every response header
            val responseHeaders: Map<String, String> = response.headers.toMap().mapValues { it.value.first() }

            // A null body also ends as a ParsingError, with the same message as a decoding
            // failure.
            if (responseBodyParsed != null) {
                return handler.successResultHandler(responseHeaders, responseBodyParsed, responseBodyParsed, responseHeaders)
            }
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${httpMethod.value} $host+$path :  Error=Unable to parse response body"
            )
            return Result.Error(
                ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }

        // On 401 the stored session is cleared before the handler builds the unauthorized error.
        if (response.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(HttpMethod.GET, host, path, response)
        }
        // Any other non-2xx status, such as 404 or 500, goes to the server-error handler.
        return handler.handleServerError(HttpMethod.GET, host, path, response)
    }
}
