/*
 * Sends a POST to the quick-play profile games endpoint over HTTPS with a JSON Content-Type, then
 * turns the HTTP response into a Result. invoke prepares the request through UrlBlock and
 * HeadersBlock, executes it and maps thrown exceptions. handleResponse decodes the body with
 * ObjectSerializer on a 2xx status and clears the session on 401. It hands the success wrap-up and
 * other error statuses to the injected NetworkRequestHandler.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.network.splitPathSegments
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGamesResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Performs a POST request to fetch the QuickPlay games section of the user's profile.
 *
 * Request: POST /api/v2/quick-play/getProfileGamesSection
 * Response: [QuickPlayGamesResponse]
 */
class GetQuickPlayGamesRequest(
    private val headers: Map<String, String>,
    private val queryParams: Map<String, String>,
    private val handler: NetworkRequestHandler,
) : suspend (CoroutineScope) -> Result<QuickPlayGamesResponse> {

    /**
     * Implementing the suspend function type lets a caller invoke this with its own
     * CoroutineScope, as GetQuickPlayGamesFlow does inside withContext.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<QuickPlayGamesResponse> {
        val method = HttpMethod.POST
        val hostName = "backend.example"
        val apiUrl = "api/v2/quick-play/getProfileGamesSection"
        // The path is split into segments for UrlBlock to append. The unsplit apiUrl is kept for
        // logging and for the error handlers.
        val path = splitPathSegments(apiUrl)
        val response = try {
            // createClient is called on every invocation of this request.
            val client = NostraHttpClientManager.createClient()
            val statement: HttpStatement = client.prepareRequest {
                this.method = method.ktorMethod()
                url(UrlBlock(path))
                // The qualified this selects the class's headers map rather than the request
                // builder's headers property.
                headers(HeadersBlock(this@GetQuickPlayGamesRequest.headers))
                // Add query parameters to the URL
                queryParams.forEach { (key, value) -> parameter(key, value) }
            }
            // HttpStatement.execute() returns a response whose body is already read, so
            // handleResponse can still call bodyAsText after this block.
            statement.execute()
        } catch (e: NoTransformationFoundException) {
            // This clause must come before the generic Exception clause, which would otherwise
            // catch this exception. A missing body transformation becomes ParsingError with a
            // generic message.
            return Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = e
                )
            )
        } catch (e: Exception) {
            // All other failures go to NetworkRequestHandler.handleException along with the
            // method, host and unsplit path.
            return NetworkRequestHandler.handleException(method, hostName, apiUrl, e)
        } finally {
            // finally also runs on the early returns above, so the thread's traffic stats tag is
            // cleared on success and on failure.
            TrafficStats.clearThreadStatsTag()
        }
        // This is reached only when execute returned a response without throwing.
        return handleResponse(method, response, hostName, apiUrl)
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "TooGenericExceptionCaught")
    private suspend fun handleResponse(
        method: HttpMethod,
        response: HttpResponse,
        hostName: String,
        apiUrl: String
    ): Result<QuickPlayGamesResponse> {
        val statusCode = response.status.value
        // isSuccess covers 200 to 299. For example, a 204 takes this branch, and decoding its
        // empty body throws, which yields ParsingError.
        return if (response.status.isSuccess()) {
            val respBody: QuickPlayGamesResponse? = try {
                val bodyStr = response.bodyAsText(Charsets.UTF_8)
                // An exception from reading or decoding is logged, then returned as ParsingError.
                // The returned error carries a new generic exception, not the original one.
                ObjectSerializer.json.decodeFromString(
                    QuickPlayGamesResponse.serializer(),
                    bodyStr
                )
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    buildLogLine(
                        method.value,
                        " ",
                        hostName,
                        "+",
                        apiUrl
                    ).append(
                        " : Error=Unable to parse response body, Exception(${e.message})"
                    ).toString()
                )
                return Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }

            // Only the first value of each response header is kept. For example, two Set-Cookie
            // headers leave just the first in respHeaders.
            val respHeaders = mutableMapOf<String, String>()
            response.headers.forEach { name, values ->
                respHeaders[name] = values.first()
            }
            if (respBody != null) {
                // The handler builds the final Success result from the decoded body and the
                // flattened headers.
                handler.successResultHandler(respHeaders, respBody, respBody, respHeaders)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    buildLogLine(
                        method.value,
                        " ",
                        hostName,
                        "+",
                        apiUrl
                    ).append(" :  Error=Unable to parse response body").toString()
                )
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    )
                )
            }
        } else if (response.status == HttpStatusCode.Unauthorized) {
            // The stored session is cleared first, then the handler builds the unauthorized result
            // from the response.
            NetworkUtils.clearSession()
            handler.handleUnauthorizedError(method, hostName, apiUrl, response)
        } else {
            // Every other non-2xx status, such as 404 or 500, goes to handleServerError with the
            // raw response.
            handler.handleServerError(method, hostName, apiUrl, response)
        }
    }

    /**
     * Sets the HTTPS protocol and the fixed host on the builder, then appends the path segments in
     * list order.
     */
    internal class UrlBlock(val segments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(builder: URLBuilder, current: URLBuilder) {
            builder.apply {
                protocol = URLProtocol.HTTPS
                host = "backend.example"
                appendPathSegments(*segments.toTypedArray())
            }
        }
    }

    /**
     * The JSON Content-Type is appended before the caller's headers. append adds a value rather
     * than replacing one, so a caller-supplied Content-Type ends up as a second value.
     */
    private class HeadersBlock(val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
        override fun invoke(builder: HeadersBuilder) {
            mapOf("Content-Type" to "application/json").forEach { (key, value) ->
                builder.append(key, value)
            }
            headers.forEach { (key, value) ->
                builder.append(key, value)
            }
        }
    }
}
