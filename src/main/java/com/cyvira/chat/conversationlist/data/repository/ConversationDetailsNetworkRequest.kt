/*
 * Sends a POST for one conversation's details and maps the HTTP outcome to a Result. The URL and
 * header builder classes shape the request, the request object is the body, and each query pair is
 * added as a parameter, while the thread is tagged for traffic accounting. A 2xx body is read as
 * text and decoded with the shared JSON serializer into a Success that also carries the response
 * headers, and a decode failure becomes a ParsingError. A 401 clears the stored session before the
 * unauthorized handler runs, and every other status goes to the server-error handler.
 */
package com.cyvira.chat.conversationlist.data.repository

import android.net.TrafficStats
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsRequest
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsResponse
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
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.decodeFromString

internal suspend inline fun NetworkRequestHandler.requestConversationDetails(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    request: ConversationDetailsRequest
): Result<ConversationDetailsResponse> {
    val method = HttpMethod.POST
    val host = "connect-api.service.example"
    val path = "api/v2/chat/fetch-conversation-details"
    val pathSegments = splitPathSegments(path)
    // Tags traffic on this thread for network statistics. The finally block clears the tag on
    // every path, so later work on the same thread is not counted under it.
    TrafficStats.setThreadStatsTag(12345)
    val httpResponse: HttpResponse = try {
        NostraHttpClientManager.getHttpClient().request {
            this.method = method.toKtorHttpMethod()
            url(ConversationsUrlBuilder(pathSegments))
            headers(ConversationsHeadersBuilder(headers))
            setBody<Any>(request)
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            error = ErrorResponse(
                Failure.ParsingError,
                "Something went wrong!",
                e
            )
        )
    } catch (e: Exception) {
        // Every other exception from sending the request is handed to the shared handler along
        // with the method, host and path.
        return NetworkRequestHandler.handleException(method, host, path, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
    // Capture the response status and headers
    val status = httpResponse.status.value
    // A header with several values keeps only its first value, so the map holds one string per
    // header name.
    val responseHeaders = httpResponse.headers.toMap().mapValues { it.value.first() }

    // Check for successful response
    if (httpResponse.status.isSuccess()) {
        val parsedData: ConversationDetailsResponse? = try {
            // Handle full response body
            val jsonString: String? = httpResponse.bodyAsText()

            // Deserialize the JSON response to the desired data class
            jsonString?.let { ObjectSerializer.json.decodeFromString<ConversationDetailsResponse>(it) }
        } catch (e: Exception) {
            // The log line carries the method, host, path and exception message, but the returned
            // error uses a generic message and a new exception.
            SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $host+$path : Error=${"Unable to parse response body"}, Exception(${e.message})")
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")))
        }
        if (parsedData != null) {
            return Result.Success(
                data = parsedData, // Pass the parsed data
                headers = responseHeaders // Pass the response headers
            )
        }
        SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $host+$path :  Error=${"Unable to parse response body"}")
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")))
    } else if (httpResponse.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the unauthorized handler builds its result, so any caller
        // sees a logged-out state.
        NetworkUtils.clearSession()
        return handleUnauthorizedError<ConversationDetailsResponse>(method, host, path, httpResponse)
    } else {
        return handleServerError<ConversationDetailsResponse>(method, host, path, httpResponse)
    }
}
