/*
 * Fetches api/v2/user/data-practices with a hand-built Ktor GET and emits Loading, then a Result
 * of FetchDataPracticesResponse. The request runs on Dispatchers.IO. Transport exceptions go to
 * NetworkRequestHandler.handleException, 2xx bodies are parsed with ObjectSerializer, a 401 clears
 * the session before handleUnauthorizedError, and other statuses go to handleServerError. A parsed
 * body whose status is not NOSTRA_OK becomes a ServerError carrying the body's error message. The
 * repository supplies only the networkRequestHandler.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.network.splitPathSegments
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<FetchDataPracticesResponse>>.fetchDataPracticesFlow(repository: ProfileRepositoryImpl) {
        // Emitted before any network work, so collectors see Loading ahead of the outcome.
        emit(Result.Loading)

        try {
            val handler: NetworkRequestHandler = repository.networkRequestHandler
            val method = HttpMethod.GET
            // Both maps are empty, so the caller-header loop and the query-parameter loop below
            // add nothing; only the default Content-Type header is sent.
            val requestHeaders = emptyMap<String, String>()
            val params = emptyMap<String, Any?>()

            // Declared var so a successful result can be replaced by the status check after this
            // block; each branch inside leaves through a labelled return or the last expression.
            var result = withContext<Result<FetchDataPracticesResponse>>(Dispatchers.IO) {
                val requestHost = "connect-api.example"
                val requestPath = "api/v2/user/data-practices"
                val pathSegments = splitPathSegments(requestPath)

                val response = try {
                    val client = handler.httpClientManager.getHttpClient()
                    val builder = HttpRequestBuilder()
                    builder.method = method.toKtorMethod()
                    builder.url {
                        protocol = URLProtocol.HTTPS
                        host = requestHost
                        path(*pathSegments.toTypedArray())
                    }
                    builder.headers {
                        // Default headers first, then the caller's ones
                        mapOf("Content-Type" to "application/json").forEach { entry ->
                            entry as Map.Entry<*, *>
                            // HeadersBuilder.append adds a value rather than replacing one, so a
                            // caller entry for Content-Type would produce a second value.
                            append(entry.key as String, entry.value as String)
                        }
                        requestHeaders.forEach { (name, value) ->
                            append(name, value)
                        }
                    }
                    for ((key, value) in params) {
                        builder.parameter(key, value)
                    }
                    HttpStatement(builder, client).execute()
                } catch (e: NoTransformationFoundException) {
                    // This catch must stay ahead of the general Exception branch, because
                    // NoTransformationFoundException is a subtype and would otherwise be routed to
                    // handleException.
                    return@withContext Result.Error(
                        ErrorResponse(Failure.ParsingError, "Something went wrong!", e),
                        null
                    )
                } catch (e: Exception) {
                    return@withContext NetworkRequestHandler.handleException(method, requestHost, requestPath, e)
                } finally {
                    // Runs after both success and failure of execute, clearing this IO thread's
                    // TrafficStats tag before parsing starts.
                    TrafficStats.clearThreadStatsTag()
                }

                // isSuccess covers 2xx, so a 204 also takes the parse path; a 302 or a 500 falls
                // through to the status branches below.
                if (response.status.isSuccess()) {
                    val parsed = try {
                        ObjectSerializer.json.parseBody(
                            response.bodyAsText(Charsets.UTF_8),
                            FetchDataPracticesResponse.serializer()
                        )
                    } catch (e: Exception) {
                        // The parser's exception text reaches only this log line; the returned
                        // error wraps a new generic Exception instead.
                        SentryLogcatAdapter.e(
                            "NetworkRequestHandler",
                            buildLogLine(method.value, " ", requestHost, "+", requestPath)
                                .append(" : Error=Unable to parse response body, Exception(")
                                .append(e.message)
                                .append(")")
                                .toString()
                        )
                        return@withContext Result.Error(
                            ErrorResponse(
                                Failure.ParsingError,
                                "Something went wrong!",
                                Exception("Error parsing response body")
                            ),
                            null
                        )
                    }

                    // First value of every response header
                    val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }

                    if (parsed != null) {
                        return@withContext handler.successResultHandler(responseHeaders, parsed, parsed, responseHeaders)
                    }
                    // Reached when parsing returns null without throwing; the caller gets the same
                    // ParsingError as in the exception case.
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        buildLogLine(method.value, " ", requestHost, "+", requestPath)
                            .append(" :  Error=Unable to parse response body")
                            .toString()
                    )
                    return@withContext Result.Error(
                        ErrorResponse(
                            Failure.ParsingError,
                            "Something went wrong!",
                            Exception("Error parsing response body")
                        ),
                        null
                    )
                }

                // Only this status calls clearSession before handleUnauthorizedError; every
                // other status goes to handleServerError.
                if (response.status == HttpStatusCode.Unauthorized) {
                    NetworkUtils.clearSession()
                    return@withContext handler.handleUnauthorizedError(HttpMethod.GET, requestHost, requestPath, response)
                }
                // Every non-2xx status except 401 ends here, including redirects such as 302.
                handler.handleServerError(HttpMethod.GET, requestHost, requestPath, response)
            }

            // A 2xx response can still report failure in its body, for example a status other than
            // NOSTRA_OK with an error message, which is surfaced as a ServerError.
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        result.data.error?.message,
                        null
                    ),
                    null
                )
            }

            emit(result)
        } catch (e: Exception) {
            // Catches exceptions that escape the IO block or the status check and emits them as a
            // ParsingError with the exception's message, instead of letting them end the flow.
            emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        e.message,
                        e
                    ),
                    null
                )
            )
        }
    }
