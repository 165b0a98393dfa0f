/*
 * Performs one GET region lookup over HTTPS and turns every outcome into a Result. The request is
 * built and executed inside a try whose finally clears the thread traffic tag set just before it.
 * Exceptions thrown while executing go to NetworkRequestHandler.handleException, except a missing
 * body transformation, which is reported as a parsing error. A 2xx body is read as text, decoded
 * with the shared JSON serializer into FetchLocationResponse and returned with the response
 * headers. Other statuses go to the handler's unauthorized or server-error paths, and a 401 clears
 * the stored session first.
 */
package com.selrofen.nostra_login.repository

import android.net.TrafficStats
import com.cyvira.common.data.compliance.FetchLocationResponse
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
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Executes the region lookup request and maps the response to a [Result].
 */
internal suspend fun fetchUserRegionInfoRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    requestHandler: NetworkRequestHandler,
): Result<FetchLocationResponse> {
    val method = HttpMethod.GET
    val host = "connect-api.example"
    val endPoint = "api/v2/geo/findCountryState"
    // The tag applies to the calling thread's socket traffic until it is cleared in the finally
    // block below, so the request and every early return from the catches are covered.
    TrafficStats.setThreadStatsTag(12345)
    // Splitting gives four segments, api, v2, geo and findCountryState, which are appended after
    // the host in that order.
    val pathSegments = endPoint.split("/")
    val response = try {
        val client = requestHandler.httpClientManager.getHttpClient()
        val prepareRequest =
            client.prepareRequest {
                this.method = method.toKtorHttpMethod()

                url {
                    // Force HTTPS
                    protocol = URLProtocol.HTTPS

                    this.host = host

                    // Append each segment (encoder will encode as needed).
                    appendPathSegments(*pathSegments.toTypedArray())
                }
                headers {
                    mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) -> append(key, value) }
                    // Append adds values, so a caller-supplied Content-Type becomes a second value
                    // beside the JSON default rather than replacing it.
                    headers.forEach { (key, value) -> append(key, value) }
                }
                queryParams.forEach { (key, value) -> parameter(key, value) }
            }
        prepareRequest.execute()
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = e,
            ),
            null,
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(method, host, endPoint, e)
    } finally {
        TrafficStats.clearThreadStatsTag()
    }
    if (response.status.isSuccess()) {
        // Reading or parsing the body may fail; both are reported as parsing errors.
        val parsedBody: FetchLocationResponse? = try {
            val responseBody = response.bodyAsText()
            ObjectSerializer.json.decodeFromString(FetchLocationResponse.serializer(), responseBody)
        } catch (e: Exception) {
            // Only the log gets the original exception message; the returned error carries a fresh
            // generic exception instead.
            SentryLogcatAdapter.e(
                "NetworkRequestHandler",
                "${method.value} $host+$endPoint : Error=Unable to parse response body, Exception(${e.message})"
            )
            return Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = "Something went wrong!",
                    exception = Exception("Error parsing response body"),
                ),
                null,
            )
        }
        if (parsedBody != null) {
            return Result.Success(parsedBody, response.headers.toMap())
        }
        SentryLogcatAdapter.e(
            "NetworkRequestHandler",
            "${method.value} $host+$endPoint :  Error=Unable to parse response body"
        )
        return Result.Error(
            ErrorResponse(
                failure = Failure.ParsingError,
                message = "Something went wrong!",
                exception = Exception("Error parsing response body"),
            ),
            null,
        )
    } else {
        // For non-success status codes, apply standard error handling policy.
        if (response.status == HttpStatusCode.Unauthorized) {
            // The session is cleared before the handler runs, so it is gone whatever that handler
            // returns.
            NetworkUtils.clearSession()

            return requestHandler.handleUnauthorizedError<FetchLocationResponse>(method, host, endPoint, response)
        } else {
            return requestHandler.handleServerError<FetchLocationResponse>(method, host, endPoint, response)
        }
    }
}
