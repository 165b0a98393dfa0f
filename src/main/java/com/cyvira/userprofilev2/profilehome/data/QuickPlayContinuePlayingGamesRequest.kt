/*
 * Sends one POST request for continue-playing posts through the handler's shared HTTP client and
 * turns the outcome into a Result. QuickPlayPathSegmentsConfigurer builds the HTTPS URL and
 * QuickPlayHeadersConfigurer adds the headers. The body map and query parameters are then set on
 * the same request builder. A 2xx response is decoded from UTF-8 JSON into
 * QuickPlayListingGamesResponse. A 401 clears the session first, and other statuses and thrown
 * exceptions go to the handler's error methods.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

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
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.parameter
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

import kotlin.text.Charsets

import kotlinx.serialization.json.Json

/*
 * Configuration / Orchestration
 * Define: URL (config/constants)
 * Set: Method = POST
 * Define: Headers
 * Encode: Query params (into URL)
 * Set: Body
 */

/**
 * Executes the quick-play continue-playing games request.
 *
 * @return [Result] with the [QuickPlayListingGamesResponse] data if successful, or an error
 *         wrapped in a [Result.Error] if something goes wrong.
 */
internal class QuickPlayContinuePlayingGamesRequest(
    private val handler: NetworkRequestHandler,
    private val body: LinkedHashMap<String, Any?>,
    private val headers: Map<String, String>,
    private val params: Map<String, String?>,
) {

    /**
     * HOST and PATH feed the log lines and the handler's error methods only; the request's real
     * host is set separately in QuickPlayPathSegmentsConfigurer, so the two must be changed
     * together.
     */
    companion object {
        private val HTTP_METHOD = HttpMethod.POST
        private const val HOST = "connect-api.selrofen.com"
        private const val PATH = "api/v2/quick-play/getContinuePlayingPosts"
        private const val LOG_TAG = "NetworkRequestHandler"
    }

    suspend operator fun invoke(): Result<QuickPlayListingGamesResponse> {
        // These segments are appended after the host by QuickPlayPathSegmentsConfigurer, so PATH
        // carries no leading scheme or host.
        val pathSegments = splitPathSegments(PATH)

        // Build & Execute
        val httpResponse = try {
            handler.httpClientManager.getClient().request {
                method = HTTP_METHOD.toKtorHttpMethod()

                url(QuickPlayPathSegmentsConfigurer(pathSegments = pathSegments))

                headers(QuickPlayHeadersConfigurer(headers = this@QuickPlayContinuePlayingGamesRequest.headers))

                this.body = this@QuickPlayContinuePlayingGamesRequest.body
                // The body goes out as the raw map typed as Any, so turning it into bytes is left
                // to the client's content handling; if nothing can transform it, the
                // NoTransformationFoundException catch below returns a ParsingError.
                bodyType = typeInfo<Any>()

                // Ktor's parameter skips null values, so a key mapped to null adds nothing to the
                // query string.
                params.forEach { (k, v) -> parameter(k, v) }
            }
        } catch (e: NoTransformationFoundException) {
            // This catch must stay before the general Exception catch, or these failures would be
            // reported through handleException instead of as a ParsingError.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            return handler.handleException<QuickPlayListingGamesResponse>(HTTP_METHOD, HOST, PATH, e)
        } finally {
            // Runs on success and on both early returns, so the thread's traffic tag is cleared
            // whichever way the call ends.
            TrafficStats.clearThreadStatsTag()
        }

        // isSuccess covers status codes 200 through 299; everything else falls through to the 401
        // check and then the server-error path.
        if (httpResponse.status.isSuccess()) {
            // Parse the response body
            val parsed: QuickPlayListingGamesResponse? = try {
                val responseBody: String? = httpResponse.bodyAsText(Charsets.UTF_8)
                if (responseBody != null) {
                    val json: Json = ObjectSerializer.json
                    json.decodeFromString(QuickPlayListingGamesResponse.serializer(), responseBody)
                } else {
                    null
                }
            } catch (e: Exception) {
                // The log line keeps the exception message, but the returned error wraps a new
                // generic Exception rather than e.
                SentryLogcatAdapter.e(
                    LOG_TAG,
                    buildLogLine(HTTP_METHOD.methodName, " ", HOST, "+", PATH)
                        .append(" : Error=Unable to parse response body, Exception(")
                        .append(e.message).append(")").toString()
                )
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }

            // Keep the first value of each response header
            val responseHeaders = httpResponse.headers?.toMap()?.mapValues { it.value.first() } ?: emptyMap()

            // A body that decodes to null is reported as the same ParsingError as a decoding
            // exception, but with a different log line.
            if (parsed != null) {
                // The same response headers and parsed object are each passed twice to
                // successResultHandler.
                return handler.successResultHandler(responseHeaders, parsed, parsed, responseHeaders)
            }
            SentryLogcatAdapter.e(
                LOG_TAG,
                buildLogLine(HTTP_METHOD.methodName, " ", HOST, "+", PATH)
                    .append(" :  Error=Unable to parse response body").toString()
            )
            return Result.Error(
                ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }

        // This one status gets extra handling through NetworkUtils.clearSession before the
        // handler builds the error result.
        if (httpResponse.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(HttpMethod.POST, HOST, PATH, httpResponse)
        }
        // Every other non-2xx status, including 403 and 5xx, ends here without touching the
        // session.
        return handler.handleServerError(HttpMethod.POST, HOST, PATH, httpResponse)
    }
}
