/*
 * Fetches the app configuration with one GET request over HTTPS, decodes the JSON body into
 * AppConfigResponse, and passes a successful result to a CallbackDispatcher. The instance methods
 * forward to the companion, so all callers share one coroutine scope. fetchConfigData gets that
 * scope from getScope, launches on it, and runs request on Dispatchers.IO. request turns each
 * outcome into a Result: exceptions go to NetworkRequestHandler, bad 2xx bodies become
 * ParsingError, 401 clears the session first, and other statuses go to handleServerError.
 * cancelScope stops in-flight work, and the next fetch builds a fresh scope.
 */
package com.cyvira.common.app.config

import android.net.TrafficStats
import app.callbacks.CallbackDispatcher
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.model.AppConfigResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every instance uses the companion's single scope.
 */
class AppConfigHelper {
    /** Instance form used by NostraApplication; runs the shared fetch below. */
    fun fetchConfigData(responseListener: CallbackDispatcher) = Companion.fetchConfigData(responseListener)

    /** Instance form used by NostraApplication; cancels the shared fetch scope. */
    fun cancelScope() = Companion.cancelScope()

    companion object {
        // Null before the first fetch and after cancelScope; getScope replaces it once it is no
        // longer active.
        private var scope: CoroutineScope? = null

        // Returns at once; only a Success result reaches the listener, on an IO thread, while
        // errors are just logged.
        fun fetchConfigData(responseListener: CallbackDispatcher) {
            val scope: CoroutineScope? = getScope()
            scope?.launch {
                try {
                    NostraLogger.debug("AppConfigHelper", "Thread: ${Thread.currentThread().name}")
                    // A new handler for each fetch; request only uses it for non-2xx responses.
                    val networkRequestHandler = NetworkRequestHandler()
                    val httpMethod = HttpMethod.GET
                    // Both maps are empty, so the request carries just the default Content-Type
                    // header and no query string.
                    val headers = emptyMap<String, String>()
                    val queryParams = emptyMap<String, String>()
                    // The declared type is nullable, but request always returns a Result.
                    val requestOrNull: Result<AppConfigResponse>? = withContext(Dispatchers.IO) {
                        request(headers, queryParams, networkRequestHandler)
                    }
                    // The else branch covers a null value or any other Result subtype.
                    when (requestOrNull) {
                        is Result.Success -> responseListener.invoke(requestOrNull.data)
                        is Result.Error -> NostraLogger.error("AppConfigHelper", "Error fetching config: ${(requestOrNull as Result.Error).error?.message}")
                        else -> {}
                    }
                } catch (e: Exception) {
                    // Catches failures from request or the listener inside the coroutine, so they
                    // never reach the scope's job.
                    e.printStackTrace()
                    NostraLogger.error("AppConfigHelper", "Exception in fetchConfigData: ${e.message}")
                }
            }
        }

        // Expanded implementation
        private suspend fun request(
            headers: Map<String, String>,
            queryParams: Map<String, String>,
            requestHandler: NetworkRequestHandler
        ): Result<AppConfigResponse> {
            // Method, host and path are fixed here and reused in every error log and handler call
            // below.
            val httpMethod = HttpMethod.GET
            val host = "connect-api.example"
            val path = "/api/v2/app-config"
            // Tags this thread's socket traffic for TrafficStats; the finally block clears the tag
            // whether the call succeeds or throws.
            TrafficStats.setThreadStatsTag(12345)
            val pathSegments: List<String> = splitPathSegments(path)

            // Assigned only inside try; every catch branch returns, so it is always set after the
            // block.
            val httpResponse: HttpResponse
            try {
                val httpClient: HttpClient = NostraHttpClientManager.getHttpClient()
                val requestBuilder = HttpRequestBuilder().apply {
                    method = httpMethod.toKtorHttpMethod()
                    url {
                        protocol = URLProtocol.HTTPS
                        this.host = host
                        path(*pathSegments.toTypedArray())
                    }

                    // Set default headers
                    headers {
                        // Caller headers are appended after this one, so a caller Content-Type
                        // adds a second value rather than replacing it.
                        val defaultHeaders = mapOf(
                            HttpHeaders.ContentType to "application/json"
                        )
                        // Apply default headers first
                        defaultHeaders.forEach { (key, value) -> append(key, value) }
                        // Then apply the headers passed in
                        headers.forEach { (key, value) -> append(key, value) }
                    }

                    // Apply query parameters from the params map
                    queryParams.forEach { (key, value) -> parameter(key, value) }
                }
                // Only the network call is inside this try; status handling happens afterwards.
                httpResponse = httpClient.request(requestBuilder)
            } catch (e: NoTransformationFoundException) {
                // Matched before the general Exception catch, so it becomes a ParsingError with no
                // headers.
                return Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        e
                    ),
                    null
                )
            } catch (e: Exception) {
                // Any other exception is turned into a Result by the shared handler, using the
                // request's method, host and path.
                return NetworkRequestHandler.handleException(
                    httpMethod,
                    host,
                    path,
                    e
                )
            } finally {
                TrafficStats.clearThreadStatsTag()
            }

            // Any 2xx status leads to body parsing; every other status falls through to the checks
            // below.
            if (httpResponse.status.isSuccess()) {
                // Parse response body
                val response: AppConfigResponse? = try {
                    // The body is always read as UTF-8, whatever charset the response declares.
                    val responseBody: String? = httpResponse.bodyAsText(Charsets.UTF_8)
                    // Parse JSON response
                    responseBody?.let {
                        ObjectSerializer.json.decodeFromString(AppConfigResponse.serializer(), it)
                    }
                } catch (e: Exception) {

                    // The original exception message is logged here, but the returned error
                    // carries a generic exception instead.
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${httpMethod.value} ${host}+$path" + " : Error=Unable to parse response body, Exception(${e.message})"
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

                // Keeps only the first value of each header; for example, two Set-Cookie lines
                // become one entry holding the first.
                val headerMap = httpResponse.headers.toMap().mapValues { (_, values) ->
                    values.firstOrNull()
                }
                // The response can only be null if the body text was null.
                if (response != null) {
                    return Result.Success(response, headerMap)
                } else {
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${httpMethod.value} ${host}+$path" + " :  Error=Unable to parse response body"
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
            }

            // On 401 the stored session is cleared before the handler builds the error result.
            if (httpResponse.status == HttpStatusCode.Unauthorized) {
                NetworkUtils.clearSession()
                return requestHandler.handleUnauthorizedError(httpMethod, host, path, httpResponse)
            }

            // Every remaining non-2xx status ends up here.
            return requestHandler.handleServerError(httpMethod, host, path, httpResponse)
        }

        // Builds a new IO scope when none exists or the old one was cancelled; with a
        // SupervisorJob, one failed child does not cancel the others.
        fun getScope(): CoroutineScope? {
            if (scope == null || !scope!!.isActive) {
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            }
            return scope
        }

        /** Cancels the fetch scope; a later fetch creates a new one. */
        fun cancelScope() {
            // Cancels any running fetch, including one blocked in request; clearing the field lets
            // getScope start a new scope.
            scope?.cancel()
            scope = null
        }
    }
}
