/*
 * Sends a POST that asks to follow the user named in FollowUserRequest and returns a Result of
 * FollowUserResponse. The request carries a JSON Content-Type header, caller headers, the request
 * object as body and any query parameters. A 2xx body is decoded; a 401 clears the session first,
 * and other statuses and thrown exceptions are handed to NetworkRequestHandler. The traffic tag is
 * cleared in a finally, so it never outlives the call.
 */
package com.cyvira.chat.selectparticipant.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.chat.suggestfriends.data.model.FollowUserRequest
import com.cyvira.chat.suggestfriends.data.model.FollowUserResponse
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
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap

internal suspend fun followUserRemote(
    headerParams: Map<String, String>,
    queryParams: Map<String, String>,
    request: FollowUserRequest,
    networkRequestHandler: NetworkRequestHandler
): Result<FollowUserResponse> {

    val httpMethod: HttpMethod = HttpMethod.POST
    val serverName: String = "leaderboard.api.example"
    val endPoint: String = "app/v2/users/follow"
    // This single code tags every error created locally here, whether it is a transformation
    // failure or a body that cannot be decoded.
    val errorCode = Failure.ParsingError
    val pathSegments = splitPathSegments(endPoint)

    TrafficStats.setThreadStatsTag(12345)
    // The try yields the response; every catch returns, so later code never sees a missing
    // response.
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
                // The JSON Content-Type goes in before the caller's headers; append adds a value
                // rather than replacing one.
                mapOf(HttpHeaders.ContentType to "application/json").forEach { append(it.key, it.value) }
                headerParams.forEach { append(it.key, it.value) }
            }
            // The request object is passed to the client as the body; how it is encoded depends on
            // the client that getHttpClient returns.
            setBody<Any>(request)
            queryParams.forEach {
                parameter(it.key, it.value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        // Placed before the broad Exception catch because this exception type would also match
        // there.
        return Result.Error(
            ErrorResponse(
                errorCode,
                "Something went wrong!",
                e
            ), null
        )
    } catch (e: Exception) {
        // Other exceptions thrown while sending are mapped by the handler's static routine, which
        // receives the method, host and endpoint for context.
        return NetworkRequestHandler.handleException(httpMethod, serverName, endPoint, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
    val responseCode = response.status.value

    if (response.status.isSuccess()) {
        val successModel = try {
            // A decode error is logged and returned as a generic parse error. A decoded response
            // can still hold a non-OK API status; the repository checks that afterwards.
            val responseBodyString: String? = response.bodyAsText(Charsets.UTF_8)
            responseBodyString?.let {
                ObjectSerializer.json.decodeFromString(
                    FollowUserResponse.serializer(),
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
        // Keeps the first value per header name, so a header that repeats in the response keeps
        // only its first value.
        val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
        if (successModel != null) {
            return Result.Success(successModel, responseHeaders)
        }
        // Reached only when no model was decoded; it returns the same parse error as the catch
        // above.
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
        // Every 401 clears the session before the unauthorized error is built.
        NetworkUtils.clearSession()
        return networkRequestHandler.handleUnauthorizedError(
            httpMethod,
            serverName,
            endPoint,
            response
        )
    }

    // Remaining non-2xx statuses, such as 400 or 503, are turned into Result.Error by the handler.
    return networkRequestHandler.handleServerError(
        httpMethod,
        serverName,
        endPoint,
        response
    )
}
