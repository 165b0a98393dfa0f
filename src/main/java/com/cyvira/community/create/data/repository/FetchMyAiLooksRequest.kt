/*
 * Performs one GET on the avatar list path and maps the outcome into a Result.
 * NoTransformationFoundException becomes a parsing error, and other request exceptions go to
 * NetworkRequestHandler.handleException. A 2xx body is decoded as UTF-8 JSON into
 * FetchMyAiLooksResponse and wrapped with the response headers. A 401 clears the session and then
 * goes to handleUnauthorizedError, and any other status goes to handleServerError.
 */
package com.cyvira.community.create.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.common.data.surface_art.FetchMyAiLooksResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import kotlin.text.Charsets

internal suspend fun fetchMyAiLooksRequest(
    networkRequestHandler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: Map<String, String>,
) : Result<FetchMyAiLooksResponse> {
    val method = HttpMethod.GET
    val baseUrl = "connect-api.selrofen.com"
    val path = "/v1/avatar/list"

    // Only the path, headers and query parameters are set on the request. baseUrl appears only in
    // log messages and handler calls.
    val httpResponse = try {
        val httpClient = NostraHttpClientManager.getHttpClient()
        httpClient.request {
            this.method = method.toKtorHttpMethod()
            url {
                path(path)
            }
            headers {
                headers.forEach { (key, value) -> append(key, value) }
            }
            // Each entry becomes one query parameter, so {page_no=2, page_size=12} yields
            // ?page_no=2&page_size=12.
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                e
            ),
            null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(
            HttpMethod.GET,
            baseUrl,
            path,
            e
        )
    } finally {
        // This runs on every exit from the try, including the early returns in both catch blocks,
        // so the thread's traffic tag is always cleared.
        TrafficStats.clearThreadStatsTag()
    }

    return if (httpResponse.status.isSuccess()) {
        val response = try {
            val responseBody: String? = httpResponse.bodyAsText(Charsets.UTF_8)
            // A null body skips decoding and leaves response null, which leads to the error branch
            // below.
            responseBody?.let { ObjectSerializer.json.decodeFromString(FetchMyAiLooksResponse.serializer(), it) }
        } catch (e: Exception) {
            Log.e(
                NetworkRequestHandler::class.java.simpleName,
                "${method.value} $baseUrl+$path : Error=Unable to parse response body, Exception(${e.message})"
            )

            // The caught exception is only logged. The returned error carries a new generic
            // exception instead.
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }

        // Only the first value of each header name is kept, so repeated headers collapse to their
        // first entry.
        val debugHeadersList = httpResponse.headers.toMap().mapValues { it.value.first() }

        response?.let {
            Result.Success(it, debugHeadersList)
        } ?: run {
            Log.e(
                NetworkRequestHandler::class.java.simpleName,
                "${method.value} $baseUrl+$path :  Error=Unable to parse response body"
            )

            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }
    } else if (httpResponse.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the handler runs, so the handler sees the cleared state.
        NetworkUtils.clearSession()
        networkRequestHandler.handleUnauthorizedError(
            HttpMethod.GET,
            baseUrl,
            path,
            httpResponse
        )
    } else {
        // Every non-2xx status other than 401 is passed here together with the raw response.
        networkRequestHandler.handleServerError(HttpMethod.GET, baseUrl, path, httpResponse)
    }
}
