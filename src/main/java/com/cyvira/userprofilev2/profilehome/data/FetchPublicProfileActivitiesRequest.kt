/*
 * Fetches public profile activities with a GET over HTTPS to a fixed host and fixed path, and maps
 * the reply to a Result of ProfileActivityResponse. Only headers and query parameters vary per
 * instance. execute builds the URL, sends it through the handler's shared client, then decodes a
 * 2xx JSON body, clears the session on 401, or hands other failures to the handler.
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
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

class FetchPublicProfileActivitiesRequest(
    private val headers: Map<String, String>,
    private val queryParams: LinkedHashMap<String, String>,
    private val handler: NetworkRequestHandler,
) {
    /**
     * Executes the request.
     *
     * @return A [Result] with the parsed response on success or an error on failure.
     */
    suspend fun execute(): Result<ProfileActivityResponse> {
        val host = "connect-api.example"
        val baseUrl = HttpMethod.GET
        // Besides building the URL, this same path string is passed to the handler's error methods
        // and written in log lines.
        val path = "/api/v2/activities/public"

        // Path segments of the request URL
        val url: List<String> = splitPathSegments(path)

        // The block runs against the request's URLBuilder: it sets HTTPS and the host, then
        // appends the segments in their listed order.
        fun prepareRequestBuilder(url: List<String>): URLBuilder.(URLBuilder) -> Unit = {
            protocol = URLProtocol.HTTPS
            this.host = host
            appendPathSegments(*url.toTypedArray())
        }

        val response: HttpResponse = try {
            // The client comes from the handler's client manager, so this request shares its
            // configuration with whatever else uses that manager.
            val client = handler.clientManager.httpClient

            client.request {
                this.method = baseUrl.ktorMethod
                // Prepare the request URL
                this.url(prepareRequestBuilder(url))
                headers {
                    // The caller's headers are appended after this default, so a second
                    // Content-Type would be added next to it rather than replace it.
                    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                    this@FetchPublicProfileActivitiesRequest.headers.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                queryParams.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
        } catch (e: NoTransformationFoundException) {
            // Raised when the response cannot be converted, and caught here before the generic
            // catch so it becomes a ParsingError rather than a handler-built error.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            // Anything else thrown while sending, such as a connection failure, is turned into a
            // Result by the handler.
            return handler.handleException<ProfileActivityResponse>(HttpMethod.GET, host, path, e)
        } finally {
            // Clears the traffic tag on the success path and on both early returns alike.
            TrafficStats.clearThreadStatsTag()
        }

        if (response.status.isSuccess()) {
            val result: ProfileActivityResponse? = try {
                val responseBody = response.bodyAsText(Charsets.UTF_8)
                // The body is read as UTF-8 text first; any exception from reading or decoding
                // lands in the catch below.
                ObjectSerializer.json.decodeFromString(ProfileActivityResponse.serializer(), responseBody)
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${baseUrl.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                )
                return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
            }
            // Multi-valued headers are reduced to their first value; for example two Set-Cookie
            // lines leave only the first in the map.
            val headers = response.headers.toMap().mapValues { it.value.first() }

            if (result == null) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${baseUrl.value} $host+$path :  Error=Unable to parse response body"
                )
                return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
            }
            return handler.successResultHandler(headers, result, result, headers)
        } else if (response.status == HttpStatusCode.Unauthorized) {
            // Clearing the session happens before the handler builds the 401 result, so the
            // cleared state is in place when that result is returned.
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(HttpMethod.GET, host, path, response)
        } else {
            // Every status outside 200 to 299 other than 401, for instance 403 or 503, is handled
            // here.
            return handler.handleServerError(HttpMethod.GET, host, path, response)
        }
    }
}
