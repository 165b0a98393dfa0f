/*
 * Performs the POST to the comment reply endpoint and turns the outcome into a
 * Result<AddCommentResponse>. The Ktor request takes its address from AddReplyUrlBlock and its
 * headers from AddReplyHeadersBlock, and the body and query parameters are added here. Transport
 * exceptions, 2xx bodies, 401 and other error statuses each take their own return path. The
 * traffic stats tag set before the call is cleared whichever way the call ends.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.community.data.model.comment.AddReplyRequest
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
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

class AddReplyRequestBlock(
    private val headers: Map<String, String>,
    private val queryParams: Map<String, String>,
    private val requestBody: AddReplyRequest,
    private val handler: NetworkRequestHandler
) {

    suspend operator fun invoke(): Result<AddCommentResponse> {
        val httpMethod = HttpMethod.POST
        val pathSegments = splitPathSegments("/api/v2/comment/reply")
        val method = httpMethod

        // Tags the socket traffic of this request for network statistics
        TrafficStats.setThreadStatsTag(12345)
        val response = try {
            val httpClient = handler.httpClientManager.getHttpClient()
            httpClient.request {
                this.method = method.toKtorHttpMethod()
                url(
                    AddReplyUrlBlock(
                        pathSegments = pathSegments
                    )
                )
                headers(
                    AddReplyHeadersBlock(
                        headers = this@AddReplyRequestBlock.headers
                    )
                )
                setBody<Any>(
                    requestBody
                )
                // Query parameters are added one per entry, and an empty map adds none.
                queryParams.forEach { (k, v) ->
                    parameter(k, v)
                }
            }
        } catch (e: NoTransformationFoundException) {
            // This clause comes before the general Exception clause, so a missing body
            // transformation becomes a ParsingError instead of going through the handler's
            // exception mapping.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            return NetworkRequestHandler.handleException(method, "backend.example", "/api/v2/comment/reply", e)
        } finally {
            // Runs on every exit from the try, including the early returns, so the tag does not
            // stay on this thread for later work.
            TrafficStats.clearThreadStatsTag()
        }

        // Any 2xx status counts as success, so 201 is parsed as a body while 302 or 404 falls to
        // the else branch.
        if (response.status.value in 200..299) {
            val body = try {
                val bodyString = response.bodyAsText(Charsets.UTF_8)
                // Decoding errors land in the catch below, which logs the method, host and path
                // and returns ParsingError.
                if (bodyString != null) ObjectSerializer.json.decodeFromString(AddCommentResponse.serializer(), bodyString) else null
            } catch (e: Exception) {
                val message = httpMethod.value + " " + "backend.example" + "+" + "/api/v2/comment/reply" + " : " + "Error=Unable to parse response body, Exception(" + e.message + ")"
                SentryLogcatAdapter.e("NetworkRequestHandler", message)
                return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
            }
            // Only the first value for each header name is kept.
            val headers = response.headers.toMap()
                .mapValues { it.value.firstOrNull() }
            if (body != null) {
                return Result.Success(body, headers)
            }
            val message = httpMethod.value + " " + "backend.example" + "+" + "/api/v2/comment/reply" + " :  " + "Error=Unable to parse response body"
            SentryLogcatAdapter.e("NetworkRequestHandler", message)
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
        } else {
            // A 401 clears the session and goes to handleUnauthorizedError, and every other
            // non-2xx status goes to handleServerError.
            return if (response.status == HttpStatusCode.Unauthorized) {
                NetworkUtils.clearSession()
                handler.handleUnauthorizedError(
                    HttpMethod.POST,
                    "backend.example",
                    "/api/v2/comment/reply", response)
            } else handler.handleServerError(HttpMethod.POST, "backend.example", "/api/v2/comment/reply", response)
        }
    }

}
