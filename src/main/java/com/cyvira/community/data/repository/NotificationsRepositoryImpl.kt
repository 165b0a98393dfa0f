/*
 * Sends a POST request for a page of notifications and turns the HTTP outcome into a Result.
 * NotificationsRepositoryImpl switches to the IO dispatcher and passes a body built from the page
 * number and direction flag to the private requestNotifications function. That function uses the
 * handler's shared HTTP client. A 2xx status is decoded into NotificationResponse with the
 * response headers attached. A 401 clears the session first, and other statuses and thrown
 * exceptions are mapped by the handler's helpers.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.notifications.NotificationRequestBody
import com.cyvira.community.data.model.notifications.NotificationResponse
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.sentry.android.core.SentryLogcatAdapter

class NotificationsRepositoryImpl @JvmOverloads constructor(
    private val networkRequestHandler: NetworkRequestHandler = NetworkRequestHandler()
) : NotificationsRepository {

    /**
     * Fetches one page of the user's notifications (10 a page); the request runs on the IO
     * dispatcher.
     */
    override suspend fun fetchNotifications(
        pageNumber: Int,
        fetchOlderNotifications: Boolean
    ): Result<NotificationResponse> = withContext(Dispatchers.IO) {
        // The page number goes out as a string, so 3 becomes "3". No extra headers or query
        // parameters are added.
        requestNotifications(
            headers = emptyMap(),
            queryParams = emptyMap(),
            body = NotificationRequestBody(
                pageNumber = pageNumber.toString(),
                fetchOlderNotifications = fetchOlderNotifications
            ),
            handler = networkRequestHandler
        )
    }
}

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

    // The path's segments are appended to the URL one by one through the spread operator below.
    val allSegmentsSplit = splitPathSegments(path)

    var networkResponse: HttpResponse? = null
    // Tags this thread's socket traffic for Android's per-tag network stats. The finally block
    // clears the tag on every exit from the try, including the early returns in the catch clauses.
    TrafficStats.setThreadStatsTag(12345)
    try {
        networkResponse = handler.httpClientManager.getHttpClient().request {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(*allSegmentsSplit.toTypedArray())
            }
            headers {
                // JSON Content-Type is appended first, then the caller's headers. Because append
                // adds values, a caller header with the same name gives a second value rather than
                // replacing it.
                mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) -> append(key, value) }
                headers.forEach { (key, value) -> append(key, value) }
            }

            setBody<Any>(body)

            queryParams.forEach { (key, value) -> parameter(key, value) }
        }
    } catch (e: NoTransformationFoundException) {
        // This clause must stay before the general Exception clause. Since it is a subclass, it
        // would otherwise be routed to handleException instead of being reported as a parsing
        // error.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, host, path, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }

    val httpStatusCode = networkResponse.status.value

    // isSuccess covers every status from 200 through 299.
    if (networkResponse.status.isSuccess()) {
        // Reading and parsing the body share one error path
        val response = try {
            val responseText = networkResponse.bodyAsText(Charsets.UTF_8)
            responseText?.let { ObjectSerializer.json.decodeFromString(NotificationResponse.serializer(), it) }
        } catch (e: Exception) {
            val msg = e.message
            SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} ${host}+${path} :" +
                    " Error=Unable to parse response body, Exception(${msg})")
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!",
                Exception("Error parsing response body")), null)
        }
        // Each header name keeps only its first value, so two Set-Cookie headers shrink to the
        // first one. A name whose value list is empty maps to null.
        val responseHeaders: Map<String, String?> = networkResponse?.headers?.toMap()
            ?.mapValues { x -> x.value.firstOrNull() } ?: emptyMap()
        // A null decode result is reported the same way as a thrown parsing exception: a
        // ParsingError with no headers.
        if (response != null) {
            return Result.Success(response, responseHeaders)
        } else {
            SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} ${host}+${path}" +
                    " :  Error=Unable to parse response body")
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!",
                Exception("Error parsing response body")), null)
        }
    } else if (networkResponse.status == HttpStatusCode.Unauthorized) {
        // The session is cleared before the handler builds its result, so it is gone whatever
        // handleUnauthorizedError returns.
        NetworkUtils.clearSession()
        return handler.handleUnauthorizedError(method, host, path, networkResponse)
    } else {
        // Every other non-2xx status, such as 403 or 500, goes to the server-error mapper.
        return handler.handleServerError(method, host, path, networkResponse)
    }
}
