/*
 * Sends an HTTPS GET for threads through the shared client, passing each params entry as a query
 * parameter. A 2xx body is decoded into ThreadResponse and returned with the response headers. A
 * 401 clears the session and goes to the handler's unauthorized path, and other failing statuses
 * go to its server-error path. Exceptions from the call are mapped by
 * NetworkRequestHandler.handleException, except a missing body transformation, which becomes a
 * parsing error. The body's own status field is not checked here.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.community.data.model.feed.ThreadResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.path
import io.ktor.util.toMap
import kotlin.text.Charsets

suspend fun fetchThreadsRequest(
    headers: Map<String, String>,
    params: Map<String, String>,
    requestHandler: NetworkRequestHandler
): Result<ThreadResponse> {
    val method = HttpMethod.GET
    val domainUrl = "community-api.example"
    val endPoint = "/api/v2/threads"
    // Splitting "/api/v2/threads" yields "", "api", "v2" and "threads"; dropping the empty string
    // leaves the three segments passed to path().
    val pathSegments = endPoint.split("/").filter { it.isNotEmpty() }
    // Both body-parsing failure branches below return this value, so callers see the same message
    // either way.
    val parsingError = ErrorResponse(
        Failure.ParsingError,
        "Something went wrong!",
        Exception("Error parsing response body")
    )
    // Only the call itself is covered here; the traffic tag is cleared once it has finished.
    val response: HttpResponse = try {
        val client: HttpClient = NostraHttpClientManager.getHttpClient()
        client.request {
            this.method = method.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = domainUrl
                path(*pathSegments.toTypedArray())
            }
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                // These are the caller's headers parameter, appended after Content-Type. A key
                // that repeats one already set adds a second value rather than replacing it.
                headers.forEach { (key, value) -> append(key, value) }
            }
            params.forEach { (k, v) -> parameter(k, v) }
        }
    } catch (e: NoTransformationFoundException) {
        // This catch must stay ahead of the general Exception one. Otherwise this case would fall
        // into handleException instead of being reported as a parsing error.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, domainUrl, endPoint, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
    if (response.status.isSuccess()) {
        val body: ThreadResponse? = try {
            // A failure in either reading or decoding logs the error and returns the shared
            // parsing error, so nothing is thrown to the caller.
            val responseBody = response.bodyAsText(Charsets.UTF_8)
            ObjectSerializer.json.decodeFromString(ThreadResponse.serializer(), responseBody)
        } catch (e: Exception) {
            Log.e(
                "NetworkRequestHandler",
                "${method.value} $domainUrl+$endPoint : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(parsingError, null)
        }
        // Multi-valued response headers keep only their first value.
        val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
        return if (body != null) {
            Result.Success(body, responseHeaders)
        } else {
            Log.e(
                "NetworkRequestHandler",
                "${method.value} $domainUrl+$endPoint :  Error=Unable to parse response body"
            )
            Result.Error(parsingError, null)
        }
    } else {
        if (response.status == HttpStatusCode.Unauthorized) {
            NetworkUtils.clearSession()
            return requestHandler.handleUnauthorizedError(method, domainUrl, endPoint, response)
        } else {
            return requestHandler.handleServerError(method, domainUrl, endPoint, response)
        }
    }
}
