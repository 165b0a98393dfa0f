/*
 * Sends one POST with a surface-art post body to a fixed host and path, then maps the outcome to a
 * Result. Request exceptions go to NetworkRequestHandler.handleException. A 2xx body is
 * deserialized into CreatePostResponse along with flattened response headers. Any other status
 * goes to one of the handler's error methods.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.CreateSurfaceArtPostRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.parameter
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import android.net.TrafficStats
import android.util.Log

internal suspend fun sendSurfaceArtPostRequest(
    headers: Map<String, String>,
    parameters: Map<String, String>,
    request: CreateSurfaceArtPostRequest,
    networkRequestHandler: NetworkRequestHandler,
): Result<CreatePostResponse> {
    val path = "/api/v2/post/ai-avatar"
    val pathSegments = splitPathSegments(path)
    val host = "api.community.example"

    // Tags the socket traffic of the request itself; cleared once the response is in.
    TrafficStats.setThreadStatsTag(12345)

    headers.toString()
    parameters.toString()
    request.toString()
    val response: HttpResponse =
        try {
            networkRequestHandler.httpClientManager.getHttpClient().request {
                method = HttpMethod.POST.toKtorHttpMethod()
                url(SurfaceArtPostUrlBuilder(pathSegments))
                headers(SurfaceArtPostHeaders(headers))
                setBody<Any>(request)
                parameters.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
        } catch (e: NoTransformationFoundException) {
            // Catch clauses match in order, so this exception becomes a ParsingError with a
            // generic message before the general branch below can see it.
            return Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    exception = e,
                    message = "Something went wrong!"))
        } catch (e: Exception) {
            return NetworkRequestHandler.handleException(HttpMethod.POST, host, path, e)
        } finally {
            // Finally also runs when either catch branch returns, so the tag is cleared on every
            // exit from the request.
            TrafficStats.clearThreadStatsTag()
        }

    // isSuccess accepts any 2xx status, for example 201 as well as 200.
    if (response.status.isSuccess()) {
        val parseResult =
            try {
                val bodyText = response.bodyAsText()
                ObjectSerializer.deserialize<CreatePostResponse>(bodyText)
            } catch (e: Exception) {
                Log.e(
                    "NetworkRequestHandler",
                    "${HttpMethod.POST.name} $host+$path : Error=Unable to parse response body, Exception(${e.message})",
                )
                // The log keeps the original exception message, but the returned error carries a
                // new generic exception instead.
                return Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        exception = Exception("Error parsing response body"),
                        message = "Something went wrong!"))
            }

        // A null deserialization result skips this block and falls through to the logged parsing
        // error below.
        parseResult?.let { successResponse ->
            return Result.Success(
                successResponse,
                headers =
                    response.headers?.let {
                        // Only the first value of each header is kept, so two Set-Cookie values
                        // collapse to the first one.
                        it
                            .toMap()
                            .mapValues { entry -> entry.value.first() }
                    } ?: emptyMap(),
            )
        }

        Log.e(
            "NetworkRequestHandler",
            "${HttpMethod.POST.name} $host+$path :  Error=Unable to parse response body",
        )
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                exception = Exception("Error parsing response body"),
                message = "Something went wrong!"))
    } else {
        if (response.status == HttpStatusCode.Unauthorized) {
            // A 401 clears the session before handleUnauthorizedError builds the result; every
            // other non-2xx status goes to handleServerError.
            NetworkUtils.clearSession()
            return networkRequestHandler.handleUnauthorizedError(
                HttpMethod.POST,
                host,
                path,
                response,
            )
        } else {
            return networkRequestHandler.handleServerError(HttpMethod.POST, host, path, response)
        }
    }
}
