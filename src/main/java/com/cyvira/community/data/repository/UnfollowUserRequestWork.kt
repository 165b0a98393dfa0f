/*
 * Sends the unfollow POST over HTTPS with the shared Ktor client and maps every outcome to a
 * Result. Exceptions during the call go to the exception handlers. A 2xx body is decoded as JSON
 * into the response type. A 401 clears the session before delegating, and any other status goes to
 * the server-error handler. The thread's traffic stats tag is set before the call and cleared in
 * finally, so it does not carry over to later traffic on the same thread.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.community.data.model.feed.UnfollowUserResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.text.Charsets

internal suspend fun performUnfollowUserRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String?>,
    body: Any?,
    networkRequestHandler: NetworkRequestHandler,
): Result<UnfollowUserResponse> {
    val method = HttpMethod.POST
    val host = "leaderboard.api.example"
    val path = "app/v2/users/unfollow"
    // Splits the path into segments for appendPathSegments.
    val splitPaths = splitPathSegments(path)
    // Tags socket traffic from this thread for Android's per-tag network statistics; the finally
    // block clears it whether the request returns or throws.
    TrafficStats.setThreadStatsTag(12345)

    val response: HttpResponse = try {
        NostraHttpClientManager.getHttpClient().prepareRequest {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(*splitPaths.toTypedArray())
            }
            headers {
                append(HttpHeaders.ContentType, "application/json")
                // Caller headers are appended after the JSON content type, so a caller passing
                // Content-Type adds a second value rather than replacing it.
                headers.forEach { (key, value) -> append(key, value) }
            }
            setBody(body)
            // Parameters with a null value are skipped entirely instead of being sent empty.
            queryParams.forEach { (key, value) ->
                value?.let { parameter(key, it) }
            }
        }.execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            error = ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = e
            )
        )
    } catch (e: Exception) {
        // Any other exception is mapped by the shared handler, which receives method, host and
        // path for context.
        return NetworkRequestHandler.handleException<UnfollowUserResponse>(
            method = method,
            baseUrl = host,
            endpoint = path,
            exception = e
        )
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    if (response.status.isSuccess()) {
        // Reads the body as UTF-8 text and decodes it with the shared JSON instance; any exception
        // while reading or decoding logs its message and returns a ParsingError.
        val responseData: UnfollowUserResponse? = try {
            val responseText: String? = response.bodyAsText(Charsets.UTF_8)
            responseText?.let { ObjectSerializer.json.decodeFromString<UnfollowUserResponse>(it) }
        } catch (e: Exception) {
            val errorMsg = " : Error=Unable to parse response body, Exception(${e.message})"
            Log.e("NetworkRequestHandler", method.name + " " + host + "+" + path + errorMsg)
            return Result.Error(
                error = ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body")
                )
            )
        }
        // Keeps only the first value of each header; two Set-Cookie headers, for example, yield
        // only the first.
        val headersMap = response.headers.toMap().mapValues { it.value.first() }
        // A null decode result is also reported as a parsing failure.
        return if (responseData != null) {
            Result.Success(responseData, headersMap)
        } else {
            Log.e(
                "NetworkRequestHandler",
                method.name + " " + host + "+" + path + " :  Error=Unable to parse response body"
            )
            Result.Error(
                error = ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body")
                )
            )
        }
    }

    // For non-2xx responses, a 401 clears the stored session before the handler builds the error;
    // every other status goes to the server-error handler.
    return if (response.status == HttpStatusCode.Unauthorized) {
        NetworkUtils.clearSession()
        networkRequestHandler.handleUnauthorizedError<UnfollowUserResponse>(
            method = method,
            baseUrl = host,
            endpoint = path,
            response = response
        )
    } else {
        networkRequestHandler.handleServerError<UnfollowUserResponse>(
            method = method,
            baseUrl = host,
            endpoint = path,
            response = response
        )
    }
}
