package com.cyvira.chat.sendPostInChat.data.repository

import android.net.TrafficStats
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatRequest
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import io.ktor.http.isSuccess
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
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.decodeFromString

/**
 * Sends the share request to the chat service and maps transport, status and decoding outcomes
 * into a single Result.
 */
internal suspend fun sendSurfaceArtAvatarRequest(
    headers: Map<String, String> = emptyMap(),
    params: Map<String, String> = emptyMap(),
    body: SendPostInChatRequest,
    networkRequestHandler: NetworkRequestHandler,
): Result<SendPostInChatResponse> {
    val method = HttpMethod.POST
    val host = "chat.example"

    val urlPath = "api/v2/chat/share-message"

    val splitPathUrl = splitPathSegments(urlPath)

    // Set new Traffic Tag
    TrafficStats.setThreadStatsTag(12345)

    val response = try {
        networkRequestHandler.httpClientManager.getHttpClient().request {
            this.method = method.toKtorHttpMethod()
            url { appendPathSegments(splitPathUrl) }
            headers {
                append(HttpHeaders.ContentType, "application/json")
                headers.forEach {
                    append(it.key, it.value)
                }
            }
            setBody<Any>(body)
            params.forEach {
                this.parameter(it.key, it.value)
            }
        }
    } catch (ex: NoTransformationFoundException) {
        // A missing body transformation is reported as a parsing failure rather than going through
        // the generic exception handler.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", ex), null)
    } catch (ex: Exception) {
        return NetworkRequestHandler.handleException(method, host, urlPath, ex)
    } finally {
        // The traffic tag is cleared here so it never outlives this request on the reused thread,
        // whether the call returns, fails to transform or throws.
        TrafficStats.clearThreadStatsTag()
    }

    // Only successful statuses reach body decoding; every other status is mapped to an error
    // result below.
    return if (response.status.isSuccess()) {
        try {
            val responseBodyStr = response.bodyAsText()
            val responseBody = responseBodyStr?.let {
                ObjectSerializer.json.decodeFromString<SendPostInChatResponse>(it)
            }
            // Headers with several values keep only the first one.
            val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
            // A success result requires a decoded body; a null body becomes a parsing error
            // instead.
            if (responseBody != null) {
                Result.Success(responseBody, responseHeaders)
            } else {
                val message = "Unable to parse response body"
                SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} ${host}+$urlPath :  Error=$message")
                Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
        } catch (ex: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} ${host}+$urlPath : Error=Unable to parse response body, Exception(${ex.message})"
            )
            Result.Error(
                ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }
    } else {
        // A 401 triggers the shared unauthorized hook before the unauthorized error result is
        // built.
        if (response.status.value == HttpStatusCode.Unauthorized.value) {
            NetworkUtils.clearSession()
            networkRequestHandler.handleUnauthorizedError(method, host, urlPath, response)
        } else {
            networkRequestHandler.handleServerError(method, host, urlPath, response)
        }
    }
}
