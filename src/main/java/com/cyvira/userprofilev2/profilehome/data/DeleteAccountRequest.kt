/*
 * Sends a GET to the deleteAccount endpoint and turns the outcome into a
 * Result<FetchDeleteAccountResponse>. The request is assembled from deleteAccountUrl,
 * deleteAccountHeaders and the caller's query parameters, and it runs on the IO dispatcher under a
 * traffic stats tag. A 2xx body is decoded with ObjectSerializer.json and returned with the
 * response headers. A 401 clears the session before the handler builds the error, and other
 * statuses go to handleServerError.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import android.util.Log
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.settings.data.model.FetchDeleteAccountResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

internal suspend fun deleteAccountRequest(
    networkRequestHandler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: Map<String, String>,
): Result<FetchDeleteAccountResponse> {
    val method = HttpMethod.GET
    val host = "backend.example"
    val path = "api/v2/rtf/deleteAccount"
    // Splitting gives the segments api, v2, rtf and deleteAccount, which deleteAccountUrl sets as
    // the URL path.
    val pathSegments = path.split("/")

    return withContext(Dispatchers.IO) {
        // Tag the traffic of this request; cleared once the response has arrived
        TrafficStats.setThreadStatsTag(12345)
        val response =
            try {
                val client = NostraHttpClientManager.client()
                val statement =
                    HttpStatement(
                        builder =
                            HttpRequestBuilder().apply {
                                this.method = method.toKtorHttpMethod()
                                url(deleteAccountUrl(pathSegments))
                                headers(deleteAccountHeaders(headers))
                                queryParams.forEach { (key, value) ->
                                    parameter(key, value)
                                }
                            },
                        client = client,
                    )
                statement.execute()
            } catch (e: NoTransformationFoundException) {
                // This catch must stay ahead of the generic one, which would otherwise absorb it;
                // return@withContext leaves the whole block with the error, while finally still
                // clears the tag.
                return@withContext Result.Error(
                    ErrorResponse(
                        error = Failure.ParsingError,
                        message = "Something went wrong!",
                        cause = e,
                    ),
                )
            } catch (e: Exception) {
                // Other exceptions go to the shared handler with method, host and path, and its
                // Result is returned as is.
                return@withContext NetworkRequestHandler.handleException<FetchDeleteAccountResponse>(
                    method = method,
                    host = host,
                    path = path,
                    exception = e,
                )
            } finally {
                // The tag is per thread and IO dispatcher threads are reused, so clearing it here,
                // whether execute returned or threw, keeps later work on this thread from being
                // counted under it.
                TrafficStats.clearThreadStatsTag()
            }

        // isSuccess accepts only statuses 200 to 299, so every other code falls to the branches
        // below.
        if (response.status.isSuccess()) {
            val parsedResponse =
                try {
                    val responseBody = response.bodyAsText(Charsets.UTF_8)
                    responseBody?.let {
                        ObjectSerializer.json.decodeFromString(
                            FetchDeleteAccountResponse.serializer(),
                            it,
                        )
                    }
                } catch (e: Exception) {
                    // A body that fails to decode is logged with method, host and path, then
                    // reported as ParsingError with a generic cause instead of the caught
                    // exception.
                    Log.e(
                        "NetworkRequestHandler",
                        "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})",
                    )
                    return@withContext Result.Error(
                        ErrorResponse(
                            error = Failure.ParsingError,
                            message = "Something went wrong!",
                            cause = Exception("Error parsing response body"),
                        ),
                    )
                }
            // Each header name maps to its first value only; for example, two Set-Cookie values
            // keep just the first.
            val headers = response.headers.entries().associate { it.key to it.value.first() }
            if (parsedResponse != null) {
                return@withContext Result.Success(parsedResponse, headers)
            } else {
                Log.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path :  Error=Unable to parse response body",
                )
                return@withContext Result.Error(
                    ErrorResponse(
                        error = Failure.ParsingError,
                        message = "Something went wrong!",
                        cause = Exception("Error parsing response body"),
                    ),
                )
            }
        } else if (response.status == HttpStatusCode.Unauthorized) {
            // The session is cleared before delegating, so it is cleared on every 401 whatever the
            // handler returns.
            NetworkUtils.clearSession()
            return@withContext networkRequestHandler.handleUnauthorizedError(
                method = HttpMethod.GET,
                host = host,
                path = path,
                response = response,
            )
        } else {
            // Every other status outside the 2xx range, such as 404 or 500, is turned into an
            // error by handleServerError.
            return@withContext networkRequestHandler.handleServerError(
                method = HttpMethod.GET,
                host = host,
                path = path,
                response = response,
            )
        }
    }
}
