/*
 * Sends a POST with a JSON body to the remove-member path, using the shared client from
 * NostraHttpClientManager, and maps the reply to a Result. The thread's traffic is tagged only
 * while the request is sent. A 2xx body is decoded into RemoveGroupMemberResponse, and a failed
 * decode becomes a ParsingError. A 401 clears the stored session before requestHandler builds the
 * error, other statuses go to handleServerError, and send failures go to
 * NetworkRequestHandler.handleException.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.chat.group.data.model.RemoveGroupMemberRequest
import com.cyvira.chat.group.data.model.RemoveGroupMemberResponse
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.decodeFromString

/**
 * Sends the remove-member POST request and maps the HTTP response to a [Result].
 */
internal suspend fun executeRemoveGroupMember(
    headers: Map<String, String>,
    parameters: Map<String, String>,
    body: RemoveGroupMemberRequest,
    requestHandler: NetworkRequestHandler
): Result<RemoveGroupMemberResponse> {
    val method = HttpMethod.POST
    val host = "chat-api.example"
    val path = "api/v2/chat/group/remove-member"
    val segments = splitPathSegments(path)
    // The tag belongs to the current thread, which under Dispatchers.IO is a pooled one. That is
    // why it is cleared in finally.
    TrafficStats.setThreadStatsTag(12345)

    // The try expression either yields the response or returns from the whole function, so code
    // after it always has a response.
    val response: HttpResponse = try {
        val client = NostraHttpClientManager.getHttpClient()
        val builder = HttpRequestBuilder()
        builder.method = method.toKtorHttpMethod()
        builder.url {
            protocol = URLProtocol.HTTPS
            this.host = host
            appendPathSegments(*segments.toTypedArray())
        }
        builder.headers {
            // The JSON content type goes in first, then the caller's headers. append adds values
            // rather than replacing them.
            append(HttpHeaders.ContentType, "application/json")
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }
        builder.setBody(body)
        // Each entry becomes a URL query parameter. The flow passes an empty map, so no parameters
        // are added.
        parameters.forEach { (key, value) ->
            builder.parameter(key, value)
        }
        HttpStatement(builder, client).execute()
    } catch (ex: NoTransformationFoundException) {
        // This clause comes before the general Exception clause, so this subtype maps to
        // ParsingError instead of reaching handleException.
        return Result.Error(
            ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                ex
            ),
            null
        )
    } catch (ex: Exception) {
        return NetworkRequestHandler.handleException(method = HttpMethod.POST, baseUrl = host, endpoint = path, exception = ex)
    } finally {
        // Runs on every exit from the try, including the early returns in both catch clauses.
        TrafficStats.clearThreadStatsTag()
    }

    // isSuccess covers 200 through 299. Any such body that fails to decode, for example an empty
    // one, ends in the ParsingError return.
    if (response.status.isSuccess()) {
        val responseBody = try {
            // Get response body as string
            val responseBodyString = response.bodyAsText(Charsets.UTF_8)

            // Parse JSON response to RemoveGroupMemberResponse
            responseBodyString?.let { ObjectSerializer.json.decodeFromString<RemoveGroupMemberResponse>(it) }
        } catch (e: Exception) {
            val exceptionMessage = e.message
            SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $host+$path : Error=Unable to parse response body, Exception(${exceptionMessage})")
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }
        // Only the first value of each header name is kept. For example, two Set-Cookie entries
        // collapse to the first.
        val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }

        return if (responseBody != null) {
            Result.Success(responseBody, responseHeaders) as Result<RemoveGroupMemberResponse>
        } else {
            SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $host+$path :  Error=Unable to parse response body")
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    Exception("Error parsing response body")
                ),
                null
            )
        }
    }

    // Statuses outside 2xx, for example 404 or 500, take the handleServerError branch. Only 401
    // first clears the session through NetworkUtils.
    return if (response.status == HttpStatusCode.Unauthorized) {
        NetworkUtils.clearSession()
        requestHandler.handleUnauthorizedError(method = HttpMethod.POST, baseUrl = host, endpoint = path, response = response)
    } else {
        requestHandler.handleServerError(method = HttpMethod.POST, baseUrl = host, endpoint = path, response = response)
    }
}
