/*
 * Performs the join-community POST with the shared Ktor client and turns every outcome into a
 * Result instead of throwing. JoinCommunityUrlBuilder and JoinCommunityHeaders shape the request,
 * and any caller query parameters are added to it. An exception during the call becomes an Error.
 * A 2xx body is decoded with ObjectSerializer.json into JoinCommunityResponse. A non-2xx status is
 * passed to the NetworkRequestHandler, and a 401 clears the session before that.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.community.data.model.subscribeCommunity.JoinCommunityRequestBody
import com.cyvira.community.data.model.subscribeCommunity.JoinCommunityResponse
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
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap

internal suspend inline fun requestJoinCommunity(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    body: JoinCommunityRequestBody,
    networkRequestHandler: NetworkRequestHandler
): Result<JoinCommunityResponse>{

    val host = "connect-api.example"
    val path = "api/v2/community/join"

    val pathSegments = splitPathSegments(path)

    // Tags the socket traffic of this request until the response has arrived
    TrafficStats.setThreadStatsTag(12345)
    val httpResponse = try {
        val client = networkRequestHandler.httpClientManager.getHttpClient()

        client.request {
            method = HttpMethod.POST.toKtorHttpMethod()
            url(JoinCommunityUrlBuilder(pathSegments))
            headers(JoinCommunityHeaders (
                headers
            ))
            setBody<Any>(
                body
            )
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
            )
        )
    } catch (e: Exception) {
        // Every other exception from building or sending the request is mapped by the handler's
        // shared routine.
        return NetworkRequestHandler.handleException(HttpMethod.POST, host, path, e)
    } finally {
        // The finally block clears the tag on every path, including the early returns above.
        // Without it, later traffic on this thread would stay counted under the tag.
        TrafficStats.clearThreadStatsTag()
    }

    val statusCode = httpResponse.status.value
    return if (httpResponse.status.isSuccess()) {
        val parsedObject = try {
            val responseBody: String? = httpResponse.bodyAsText()
            // A null body text gives a null parsed object, which the branch below reports as a
            // parse error.
            responseBody?.let {
                ObjectSerializer.json.decodeFromString(
                    JoinCommunityResponse.serializer(),
                    it
                )
            }
        } catch (e: Exception) {
            // The log line joins the method, the host and the path with a space and a '+'. The
            // decode exception's message is appended to it.
            val errorExceptionMsg =
                HttpMethod.POST.value.plus(" ").plus(host).plus("+").plus(path).plus(
                    " : Error=Unable to parse response body, Exception(").plus(
                    e.message
                ).plus(")")
            Log.e("NetworkRequestHandler", errorExceptionMsg)
            // The decode exception is only logged. The returned Error wraps a new generic
            // exception instead.
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                )
            )
        }
        // Only the first value of each header name is kept, so repeated headers lose their later
        // values.
        val headersMap = httpResponse.headers.toMap().mapValues { it.value.first() }
        if (parsedObject != null) {
            Result.Success(parsedObject, headersMap)
        } else {
            val errorMsg =
                HttpMethod.POST.value.plus(" ").plus(host).plus("+").plus(path).plus(
                    " :  Error=Unable to parse response body")
            Log.e("NetworkRequestHandler", errorMsg)
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                )
            )
        }
    } else {
        // A 401 clears the stored session before the handler builds the unauthorized Error. Every
        // other non-2xx status goes to handleServerError.
        when (httpResponse.status) {
            HttpStatusCode.Unauthorized -> {
                NetworkUtils.clearSession()
                networkRequestHandler.handleUnauthorizedError(
                    HttpMethod.POST,
                    host,
                    path,
                    httpResponse
                )
            }

            else -> {
                networkRequestHandler.handleServerError(HttpMethod.POST, host, path, httpResponse)
            }
        }
    }
}
