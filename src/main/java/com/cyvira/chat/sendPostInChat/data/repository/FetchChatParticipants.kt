/*
 * Fetches one page of friends a chat can be started with, using a hand-built Ktor GET, and maps
 * the outcome into the network module's Result type. The path is split into segments by
 * toPathSegmentsList. Caller headers follow a JSON Content-Type, and queryParams become URL query
 * parameters. Transport failures return early from the catch blocks. Otherwise the HTTP status
 * picks the branch: 2xx bodies are decoded with ObjectSerializer.json, 401 clears the session and
 * defers to the handler, and any other status goes to handleServerError.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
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
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess

/**
 * Each queryParams entry is added through Ktor's parameter, which sends the value's string form
 * under its key.
 */
internal suspend fun fetchChatParticipants(
    headers: Map<String, String>,
    queryParams: Map<String, Any>,
    handler: NetworkRequestHandler
): com.cyvira.network.Result<ChatSelectParticipantsResponse> {
    val method = HttpMethod.GET
    val url = "connect-api.chat.example"
    val path = "api/v2/chat/friends-for-chat"

    val response: HttpResponse
    try {
        // Get the underlying HttpClient
        val httpClientManager = handler.httpClientManager
        val client = NostraHttpClientManager.getHttpClient()

        // Only the path becomes segments; the query params are added as query parameters below.
        val finalPathSegments = toPathSegmentsList(path, emptyMap())
        val httpRequestBuilder = HttpRequestBuilder().apply {
            this.method = method.toKtorHttpMethod()

            // Set URL with proper segments
            url {
                protocol = URLProtocol.HTTPS
                host = url
                appendPathSegments(*finalPathSegments.toTypedArray())
            }

            // Set headers manually
            headers {
                // Add content type
                append(HttpHeaders.ContentType, "application/json")

                // Add custom headers
                headers.forEach { (key, value) ->
                    append(key, value)
                }

            }

            // Add query parameters
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }

        // Execute the request with the properly configured builder
        response = client.request(httpRequestBuilder)

    } catch (e: NoTransformationFoundException) {
        // Kept ahead of the Exception catch so this more specific type maps to ParsingError
        // instead of going to handleException.
        return com.cyvira.network.Result.Error(
            error = com.cyvira.network.ErrorResponse(
                failure = com.cyvira.network.Failure.ParsingError,
                message = "Something went wrong!",
                exception = e
            )
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, url, path, e)
    } finally {
        // Runs on success and on every caught failure, so the thread's traffic-stats tag is
        // cleared before any status handling.
        TrafficStats.clearThreadStatsTag()
    }

    val result = when {
        response.status.isSuccess() -> {
            val parsed: ChatSelectParticipantsResponse? = try {
                val body: String? = response.bodyAsText()
                body?.let {
                    ObjectSerializer.json.decodeFromString(
                        ChatSelectParticipantsResponse.serializer(), it
                    )
                }
            } catch (e: Exception) {
                // The decoder's exception message is only logged; the returned error carries a new
                // generic exception, so callers see ParsingError without the original cause.
                Log.e("NetworkRequestHandler", "${method.value} $url+$path : Error=Unable to parse response body, Exception(${e.message})")
                return com.cyvira.network.Result.Error(
                    error = com.cyvira.network.ErrorResponse(com.cyvira.network.Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                )
            }
            // Extract headers as Map<String, String>
            val responseHeaders: Map<String, String> = response.headers.entries().associate { (key, values) ->
                key to values.first()
            }
            // The headers map above keeps only the first value for each name, so a header sent
            // twice reaches callers with just its first value.
            if (parsed != null) {
                com.cyvira.network.Result.Success(data = parsed, headers = responseHeaders)
            } else {
                Log.e("NetworkRequestHandler", "${method.value} $url+$path :  Error=Unable to parse response body")
                com.cyvira.network.Result.Error(
                    error = com.cyvira.network.ErrorResponse(com.cyvira.network.Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                )
            }
        }
        // The local session is cleared before handleUnauthorizedError receives the response.
        response.status == HttpStatusCode.Unauthorized -> {
            NetworkUtils.clearSession()
            handler.handleUnauthorizedError(HttpMethod.GET, url, path, response)
        }
        else -> {
            handler.handleServerError(HttpMethod.GET, url, path, response)
        }
    }
    return result
}


/**
 * Splits a slash path into its non-empty segments and appends one key=value string per query
 * value, in the map's order. For example, "/a//b/" gives a and b. Under "ids", listOf(1, 2) adds
 * "ids=1" and "ids=2". Under "f", the map of "x" to 3 gives "f=x=3". A null value gives "k=null".
 */
fun toPathSegmentsList(path: String, queryParams: Map<String, Any?>): List<String> {
    val base = path.trim('/').split('/').filter { it.isNotEmpty() }
    val query = queryParams.flatMap { (k, v) ->
        when (v) {
            is Iterable<*> -> v.map { elem -> "$k=${elem}" }
            is Array<*>      -> v.map { elem -> "$k=${elem}" }
            is Map<*, *>     -> v.entries.map { (kk, vv) -> "$k=${kk}=$vv" }
            else             -> listOf("$k=$v")
        }
    }
    return base + query
}
