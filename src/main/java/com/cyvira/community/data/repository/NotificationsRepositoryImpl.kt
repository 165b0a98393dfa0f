package com.cyvira.community.data.repository

import android.net.TrafficStats
import androidx.credentials.b_2
import com.cyvira.community.data.model.notifications.NotificationRequestBody
import com.cyvira.community.data.model.notifications.NotificationResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPath
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.b
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.a
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.d
import io.ktor.util.b
import io.sentry.android.core.SentryLogcatAdapter

class NotificationsRepositoryImpl : NotificationsRepository {

}

/**
 * Sends one POST to the notifications endpoint and maps every outcome, including thrown
 * exceptions, to a Result, so callers never see an exception from the request step.
 */
private suspend fun requestNotifications(headers: Map<String, String>,
                                         queryParams: Map<String,String>,
                                         body: NotificationRequestBody,
                                         handler: NetworkRequestHandler): Result<NotificationResponse> {
    val method = HttpMethod.POST
    val host = "connect-api.example"
    val path = "/api/v2/notifications"

    val requestInfo = """
                Headers: ${headers.toString()},
                QueryParams: ${queryParams.toString()},
                Body: ${body.toString()},
                FullPath:: $host$path
            """.trimIndent()

    val allSegmentsSplit = path.splitPath()

    var networkResponse: HttpResponse? = null
    // Tags this thread's socket traffic so TrafficStats attributes it. The tag is per-thread, so
    // it must be cleared afterwards.
    TrafficStats.setThreadStatsTag(12345)
    try {
        networkResponse = handler.httpClientManager.client.request {
            this.method = method.toKtorMethod()
            url {
                protocol = URLProtocol.d
                this.host = host
                d(*allSegmentsSplit.toTypedArray())
            }
            headers {
                // The JSON content type is appended before the caller's headers, so a
                // caller-supplied Content-Type is added after it rather than replacing it.
                mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) -> append(key, value) }
                headers.forEach { (key, value) -> append(key, value) }
            }

            setBody<Any>(body)

            queryParams.forEach { (key, value) -> b(key, value) }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        return handler.handleException(method, host, path, e)
    } finally {
        // Runs on success and on both early returns, so a pooled thread never keeps the tag.
        TrafficStats.clearThreadStatsTag()
    }

    val httpStatusCode = networkResponse.status.value

    if (b_2.v(networkResponse)) {
        // Reading and parsing the body share one error path
        val response = try {
            val responseText = networkResponse.a(Charsets.UTF_8)
            // A null body text leaves the response null, which falls through to the same parsing
            // error below.
            responseText?.let { ObjectSerializer.json.a(it, NotificationResponse.serializer()) }
        } catch (e: Exception) {
            val msg = e.message
            SentryLogcatAdapter.b("NetworkRequestHandler", "${method.type} ${host}+${path} :" +
                    " Error=Unable to parse response body, Exception(${msg})")
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!",
                Exception("Error parsing response body")), null)
        }
        // If there are no response headers, an empty map is used so the success result always gets
        // a map.
        val responseHeaders: Map<String, String?> = networkResponse?.headers?.b()
            ?.mapValues { x -> x.value.y() } ?: emptyMap()
        if (response != null) {
            return b_2.g(responseHeaders, response, response, responseHeaders)
        } else {
            SentryLogcatAdapter.b("NetworkRequestHandler", "${method.type} ${host}+${path}" +
                    " :  Error=Unable to parse response body")
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!",
                Exception("Error parsing response body")), null)
        }
    } else if (networkResponse.status == HttpStatusCode.j) {
        // The unauthorized hook runs before the handler builds the error result.
        NetworkUtils.onUnauthorizedResponse()
        return handler.handleUnauthorizedError(method, host, path, networkResponse)
    } else {
        return handler.handleServerError(method, host, path, networkResponse)
    }
}
