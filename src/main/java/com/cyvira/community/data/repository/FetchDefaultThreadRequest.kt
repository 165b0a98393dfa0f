/*
 * Performs a GET on the default-thread endpoint with Ktor and maps the outcome to a Result. The
 * client comes from the handler's client manager. RepliesUrlBuilder and RepliesHeadersBuilder
 * shape the request, and params become query parameters. Execution failures map to ParsingError or
 * to the handler's exception mapping. A 2xx body is decoded with the shared JSON serializer, and
 * any other status is passed to handleServerError.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats


import com.cyvira.community.create.data.model.FetchDefaultThreadResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

import kotlin.text.Charsets

/**
 * RepliesUrlBuilder also reads this constant, so changing it moves the real request target as well
 * as the log and error text.
 */
internal const val REQUEST_HOST = "connect-api.example"
private const val REQUEST_PATH = "/api/v2/community/default"

internal suspend fun fetchDefaultThreadRequest(
    handler: NetworkRequestHandler,
    headers: Map<String, String>,
    params: Map<String, String>,
): Result<FetchDefaultThreadResponse> {
    val method = HttpMethod.GET

    // Path segments used by the URL builder
    val pathSegments = taggedPathSegments(REQUEST_PATH)

    val response: HttpResponse
    try {
        val httpClient = handler.httpClientManager.getHttpClient()

        val statement = httpClient.prepareRequest {
            this.method = method.toKtorHttpMethod()
            // RepliesUrlBuilder matches Ktor's URLBuilder.(URLBuilder) -> Unit block, so it can be
            // passed here directly.
            url(RepliesUrlBuilder(pathSegments))
            headers(RepliesHeadersBuilder(headers))
            // The same params are also sent as query parameters.
            params.forEach { parameter(it.key, it.value) }
        }

        response = statement.execute()
    } catch (ex: NoTransformationFoundException) {
        // This catch comes before the general Exception catch, so this case becomes a fixed
        // ParsingError instead of going through the handler's exception mapping.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", ex), null)
    } catch (ex: Exception) {
        return NetworkRequestHandler.handleException(method, REQUEST_HOST, REQUEST_PATH, ex)
    } finally {
        // The stats tag is cleared on every path out of the try, including both early returns.
        TrafficStats.clearThreadStatsTag()
    }

    val statusCode = response.status.value

    if (response.status.isSuccess()) {
        val parsedBody: FetchDefaultThreadResponse?
        try {
            val bodyString: String? = response.bodyAsText(Charsets.UTF_8)
            parsedBody = bodyString?.let {
                ObjectSerializer.json.decodeFromString(FetchDefaultThreadResponse.serializer(), it)
            }
        } catch (ex: Exception) {
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $REQUEST_HOST+$REQUEST_PATH : Error=Unable to parse response body, Exception(${ex.message})"
            )
            return Result.Error(
                ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }
        // Each header keeps only its first value, and the map is attached only to a Success.
        val headerMap = response.headers?.toMap()?.mapValues { it.value.first() }.orEmpty()
        // A null body string ends in the same ParsingError as a decode failure, but its log line
        // carries no exception message.
        if (parsedBody != null) {
            return Result.Success(parsedBody, headerMap)
        }
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${method.value} $REQUEST_HOST+$REQUEST_PATH :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
            null
        )
    }

    // Reached only when response.status.isSuccess() is false. Only HttpStatusCode.Unauthorized is reported to
    // NetworkUtils before it is handled.
    return when (response.status) {
        HttpStatusCode.Unauthorized -> {
            // Both branches return the same handleServerError result for GET. They differ only in
            // the session clear.
            NetworkUtils.clearSession()
            handler.handleServerError(
                HttpMethod.GET,
                REQUEST_HOST,
                REQUEST_PATH,
                response
            )
        }
        else -> handler.handleServerError(
            HttpMethod.GET,
            REQUEST_HOST,
            REQUEST_PATH,
            response
        )
    }
}
