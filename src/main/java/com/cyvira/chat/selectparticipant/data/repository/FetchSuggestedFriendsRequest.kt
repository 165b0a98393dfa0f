/*
 * Sends the GET for suggested friends and returns a Result. The request is built from the fixed
 * host and path plus the caller's headers and query map. A 2xx response is decoded into
 * ChatSuggestedFriendsResponse, together with its first-value headers. Every other outcome is
 * mapped to Result.Error, either here for parse failures or by NetworkRequestHandler for
 * exceptions, 401 and other statuses.
 */
package com.cyvira.chat.selectparticipant.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.chat.suggestfriends.data.model.ChatSuggestedFriendsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap

internal suspend fun fetchSuggestedFriends(
    headerParams: Map<String, String>,
    queryParams: LinkedHashMap<String, String>,
    networkRequestHandler: NetworkRequestHandler
): Result<ChatSuggestedFriendsResponse> {

    val httpMethod: HttpMethod = HttpMethod.GET
    val serverName: String = "connect-api.example"
    val endPoint: String = "api/v2/chat/suggested-friends"
    // Every error built locally in this function is tagged ParsingError, including the
    // transformation failure caught below.
    val errorCode = Failure.ParsingError
    val pathSegments = splitPathSegments(endPoint)

    TrafficStats.setThreadStatsTag(12345)
    // Each catch returns early, so past this block response is always a real HTTP response.
    val response = try {
        val client = networkRequestHandler.httpClientManager.getHttpClient()
        client.request {
            method = httpMethod.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = serverName
                appendPathSegments(pathSegments)
            }
            headers {
                mapOf(HttpHeaders.ContentType to "application/json").forEach { append(it.key, it.value) }
                headerParams.forEach { append(it.key, it.value) }
            }
            // Query parameters keep the map's insertion order, for example page_no=1 then
            // page_size=10.
            queryParams.forEach {
                parameter(it.key, it.value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        // Must stay before the general Exception catch, which would otherwise also take this
        // exception.
        return Result.Error(
            ErrorResponse(
                errorCode,
                "Something went wrong!",
                e
            ), null
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(httpMethod, serverName, endPoint, e)
    } finally {
        // The finally clears the tag even when a catch returns, so it does not carry over to later
        // work on this thread.
        TrafficStats.clearThreadStatsTag()
    }
    val responseCode = response.status.value

    if (response.status.isSuccess()) {
        val successModel = try {
            val responseBodyString: String? = response.bodyAsText(Charsets.UTF_8)
            // When no text is produced, successModel stays null and the code below reports a parse
            // error instead of a success.
            responseBodyString?.let {
                ObjectSerializer.json.decodeFromString(
                    ChatSuggestedFriendsResponse.serializer(),
                    it
                )
            }
        } catch (e: Exception) {
            // Decoding failures are logged with the exception message, but the returned error
            // holds only a generic exception.
            Log.e(
                "NetworkRequestHandler",
                "${httpMethod.value} $serverName+$endPoint : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(
                ErrorResponse(
                    errorCode,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ), null
            )
        }
        // Collapses multi-valued headers to their first value; a header with no values maps to
        // null.
        val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
        if (successModel != null) {
            return Result.Success(successModel, responseHeaders)
        }
        Log.e(
            "NetworkRequestHandler",
            "${httpMethod.value} $serverName+$endPoint :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                errorCode,
                "Something went wrong!",
                Exception("Error parsing response body")
            ), null
        )
    }

    // Handle server errors
    if (response.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before delegating, so every 401 ends with the stored session
        // removed.
        NetworkUtils.clearSession()
        return networkRequestHandler.handleUnauthorizedError(
            HttpMethod.GET,
            serverName,
            endPoint,
            response
        )
    }

    // All remaining non-2xx statuses are mapped by the handler's server-error routine.
    return networkRequestHandler.handleServerError(
        HttpMethod.GET,
        serverName,
        endPoint,
        response
    )
}
