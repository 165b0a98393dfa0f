/*
 * Performs a GET for a community post on chat.backend.example and turns the HTTP outcome into a
 * Result<PostDetailsResponse>. Transport exceptions go to NetworkRequestHandler.handleException,
 * and 2xx bodies are decoded with ObjectSerializer.json. A 401 reply goes to
 * requestHandler.handleUnauthorizedError, and any other status goes to handleServerError. A
 * traffic-stats tag is set on the calling thread around the request and cleared in the finally
 * block.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.network.splitPathSegments
import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.chat.sendPostInChat.data.model.PostDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope

private const val URL = "chat.backend.example"
private const val PATH = "/api/v2/community/post"
private const val TAG = "NetworkRequestHandler"

internal suspend fun CoroutineScope.sendPostDetailsRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>?,
    requestHandler: NetworkRequestHandler
): Result<PostDetailsResponse> {
    val method: HttpMethod = HttpMethod.GET

    // The tag is set before the try, so the finally below clears it whether execute returns or
    // throws.
    val pathSegments = run { TrafficStats.setThreadStatsTag(12345); splitPathSegments(PATH) }

    val response: HttpResponse = try {
        val client = NostraHttpClientManager.getHttpClient()

        val request = HttpRequestBuilder().apply {
            this.method = method.toKtorHttpMethod()
            this.url(SendPostDetailsUrlBlock(pathSegments))
            this.headers(SendPostDetailsHeadersBlock(headers))
            // A null queryParams map adds no parameters; otherwise each entry becomes one query
            // parameter.
            queryParams?.forEach { (key, value) -> parameter(key, value) }
        }
        HttpStatement(request, client).execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError, message = "Something went wrong!", exception = e
            ), null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, URL, PATH, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    return when {
        response.status.isSuccess() -> {
            val parsedResponse: PostDetailsResponse? = try {
                // A null body text leaves parsedResponse null, which is handled below as a parse
                // error. A decode exception returns from the whole function at once.
                val responseBody: String? = response.bodyAsText(Charsets.UTF_8)
                responseBody?.let { ObjectSerializer.json.decodeFromString(PostDetailsResponse.serializer(), it) }
            } catch (e: Exception) {
                SentryLogcatAdapter.e(TAG,
                    "${method.value} $URL+$PATH : Error=Unable to parse response body, Exception(${e.message})")
                return Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    ), null
                )
            }
            // Multi-valued headers keep only their first value, so two Set-Cookie values collapse
            // to the first one.
            val headers: Map<String, String> = response.headers.toMap().mapValues { it.value.first() }
            if (parsedResponse != null) {
                @Suppress("UNCHECKED_CAST")
                Result.Success(parsedResponse, headers) as Result<PostDetailsResponse>
            } else {
                SentryLogcatAdapter.e(TAG,
                    "${method.value} $URL+$PATH :  Error=Unable to parse response body")
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = "Something went wrong!",
                        exception = Exception("Error parsing response body")
                    ), null
                )
            }
        }

        // A 401 first triggers NetworkUtils.clearSession() before the handler builds the
        // error result.
        response.status == HttpStatusCode.Unauthorized -> {
            NetworkUtils.clearSession()
            // The session is already cleared before the handler builds the result, so the returned
            // error reflects a signed-out state.
            requestHandler.handleUnauthorizedError(method, URL, PATH, response)
        }

        else -> requestHandler.handleServerError(method, URL, PATH, response)
    }
}
