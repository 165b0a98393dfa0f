/*
 * Sends the GET that lists friends available for chat and turns every outcome into a Result. A 2xx
 * body is decoded with the shared JSON serializer. A 401 clears the session before the handler
 * builds the error, and other statuses and thrown exceptions go to the handler. The thread traffic
 * tag is set before the request and cleared on every exit.
 */
package com.cyvira.chat.selectparticipant.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse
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

internal suspend fun fetchChatParticipants(
    headerParams: Map<String, String>,
    queryParams: LinkedHashMap<String, String>,
    networkRequestHandler: NetworkRequestHandler
): Result<ChatSelectParticipantsResponse> {

    val httpMethod: HttpMethod = HttpMethod.GET
    val serverName: String = "connect-api.example"
    val endPoint: String = "api/v2/chat/friends-for-chat"
    val errorCode = Failure.ParsingError
    val pathSegments = splitPathSegments(endPoint)

    TrafficStats.setThreadStatsTag(12345)
    // The try is an expression: it yields the response, and each catch returns from the function,
    // so the code after it always has a response.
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
                // Content-Type is appended first and caller headers after it. Append adds values,
                // so a caller's Content-Type would sit beside this one rather than replace it.
                mapOf(HttpHeaders.ContentType to "application/json").forEach { append(it.key, it.value) }
                headerParams.forEach { append(it.key, it.value) }
            }
            queryParams.forEach {
                parameter(it.key, it.value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        // This catch comes before the general Exception catch because this type is also an
        // Exception and would otherwise be handled there.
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
        // Runs on every exit, including the early returns in the catches, so the tag is removed
        // from this IO thread.
        TrafficStats.clearThreadStatsTag()
    }
    val responseCode = response.status.value

    if (response.status.isSuccess()) {
        val successModel = try {
            // A decoding exception is logged with its message and reported as a generic parse
            // error; the original exception is not kept in the result.
            val responseBodyString: String? = response.bodyAsText(Charsets.UTF_8)
            responseBodyString?.let {
                ObjectSerializer.json.decodeFromString(
                    ChatSelectParticipantsResponse.serializer(),
                    it
                )
            }
        } catch (e: Exception) {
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
        // Only the first value of each header is kept, so a header sent twice maps to its first
        // value.
        val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
        if (successModel != null) {
            return Result.Success(successModel, responseHeaders)
        }
        // Reached only when the body produced no model; it is reported the same way as a decode
        // failure.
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
        // Every 401 clears the stored session before the handler builds the unauthorized error.
        NetworkUtils.clearSession()
        return networkRequestHandler.handleUnauthorizedError(
            HttpMethod.GET,
            serverName,
            endPoint,
            response
        )
    }

    // Any other non-2xx status, such as 404 or 500, becomes a Result.Error built by the handler.
    return networkRequestHandler.handleServerError(
        HttpMethod.GET,
        serverName,
        endPoint,
        response
    )
}
