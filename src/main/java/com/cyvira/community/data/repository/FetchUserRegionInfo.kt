/*
 * Fetches the user's country and state from a geo endpoint as a cold flow. Each collection first
 * emits Loading, then performs one HTTPS GET on the IO dispatcher and emits a single Result. The
 * request is built by hand with Ktor, and the response is mapped by its status. A 2xx body is
 * decoded into FetchLocationResponse, a 401 clears the session before the handler's unauthorized
 * path runs, and any other status goes to its server-error path. A decoded body whose API status
 * is not OK is then turned into a ServerError, and anything thrown along the way becomes a
 * ParsingError.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.common.data.compliance.FetchLocationResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal suspend fun fetchUserRegionInfo(
    repositoryImpl: CommunityRepositoryImpl
) = flow<Result<FetchLocationResponse>> {
    emit(Result.Loading)
    try {
        // Declared var so that the API status check after this block can replace a Success with an
        // Error.
        var result: Result<FetchLocationResponse> = withContext(Dispatchers.IO) {
            val networkRequestHandler = repositoryImpl.networkRequestHandler
            val endPoint = "api/v2/geo/findCountryState"
            val httpMethod = HttpMethod.GET
            val baseUrl = "connect-api.platform.example"
            val headers: Map<String, String> = emptyMap()
            val queryParams: Map<String, String> = emptyMap()
            val pathSegments = taggedPathSegments(endPoint)
            // Each catch returns from withContext directly, so the status handling below only runs
            // when execute completed and produced a response.
            val response = try {
                val create = networkRequestHandler.httpClientManager.getHttpClient()
                val requestBuilder = HttpRequestBuilder()
                requestBuilder.method = httpMethod.toKtorHttpMethod()
                requestBuilder.url {
                    protocol = URLProtocol.HTTPS
                    host = baseUrl
                    appendPathSegments(*pathSegments.toTypedArray())
                }
                requestBuilder.headers {
                    // Content-Type entries first, then the caller's headers
                    val defaultHeaders = mapOf<Any?, Any?>(HttpHeaders.ContentType to "application/json").entries.iterator()
                    while (defaultHeaders.hasNext()) {
                        val entry = defaultHeaders.next() as Map.Entry<*, *>
                        append(entry.key as String, entry.value as String)
                    }
                    // Both maps are empty here, so this loop and the query parameter loop below
                    // add nothing, and the request carries only the Content-Type header.
                    for (entry in headers.entries) {
                        append(entry.key, entry.value)
                    }
                }
                for (entry in queryParams.entries) {
                    requestBuilder.parameter(entry.key, entry.value)
                }
                val httpStatement = HttpStatement(requestBuilder, create)
                httpStatement.execute()
            } catch (e: NoTransformationFoundException) {
                return@withContext Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
            } catch (e: Exception) {
                return@withContext NetworkRequestHandler.handleException<FetchLocationResponse>(httpMethod, baseUrl, endPoint, e)
            } finally {
                // Runs on every exit from the request try, including the early returns in both
                // catches, so the IO thread keeps no traffic stats tag afterwards.
                TrafficStats.clearThreadStatsTag()
            }
            // isSuccess covers statuses 200 through 299, so a 2xx response with an empty or
            // undecodable body still ends as a ParsingError.
            if (response.status.isSuccess()) {
                val bodyAsString: FetchLocationResponse?
                try {
                    val body = response.bodyAsText(Charsets.UTF_8)
                    bodyAsString = body?.let {
                        ObjectSerializer.json.decodeFromString(FetchLocationResponse.serializer(), it)
                    }
                } catch (e: Exception) {
                    // The decode exception is only logged. The returned Error wraps a new generic
                    // exception, so callers never receive the original cause.
                    SentryLogcatAdapter.e(
                        "NetworkRequestHandler",
                        "${httpMethod.value} $baseUrl+$endPoint : Error=Unable to parse response body, Exception(${e.message})"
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
                // Keeps only the first value of each header name, so a header sent twice with
                // values a and b maps to a.
                val responseHeaders = response.headers?.toMap()?.mapValues { it.value.firstOrNull() } ?: emptyMap()
                if (bodyAsString != null) {
                    return@withContext Result.Success(bodyAsString, responseHeaders)
                }
                // Reached only when decoding produced null.
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${httpMethod.value} $baseUrl+$endPoint :  Error=Unable to parse response body"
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
            if (response.status == HttpStatusCode.Unauthorized) {
                // The session is cleared before delegating, so a 401 drops the session even if the
                // unauthorized handler throws.
                NetworkUtils.clearSession()
                return@withContext networkRequestHandler.handleUnauthorizedError<FetchLocationResponse>(
                    HttpMethod.GET,
                    baseUrl,
                    endPoint,
                    response
                )
            }
            // Any other non-2xx status, such as 404 or 500, falls through to here.
            networkRequestHandler.handleServerError<FetchLocationResponse>(HttpMethod.GET, baseUrl, endPoint, response)
        }

        // A 2xx response can still carry a failed API status. It becomes a ServerError with the
        // payload's own error message, which may be null, and the response headers are dropped.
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

    } catch (exception: Exception) {
        // Any exception that escapes the block above is emitted as a ParsingError carrying its own
        // message, rather than being thrown to the collector.
        emit(
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    exception.message,
                    exception),
                null
            )
        )
    }

}
