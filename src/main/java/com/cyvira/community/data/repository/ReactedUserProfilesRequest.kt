/*
 * Sends one HTTPS GET for reaction profiles and maps the outcome into a Result. It builds the
 * request from the constructor's headers and query map, runs it on the shared client from
 * NostraHttpClientManager, and reads the body only on a success status. A success body is decoded
 * into ReactionProfilesResponse. A 401 clears the session before the handler builds the error, and
 * any other status goes to handleServerError. Exceptions while executing become a parsing error or
 * go to NetworkRequestHandler.handleException.
 */
package com.cyvira.community.data.repository

import io.ktor.http.isSuccess
import android.net.TrafficStats
import com.cyvira.community.data.model.reactions.ReactionProfilesResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

/**
 * The headers map and the query map are read once per invoke call, so one instance can be invoked
 * again with the same inputs.
 */
internal class ReactedUserProfilesRequest(
    private val headers: Map<String, String>,
    private val query: LinkedHashMap<String, String>,
    private val handler: NetworkRequestHandler
) {
    suspend operator fun invoke(): Result<ReactionProfilesResponse> {
        val method = HttpMethod.GET
        val host = "connect-api.example"
        val path = "api/v2/reactions/profiles"
        val parsingError = Failure.ParsingError
        val segments = taggedPathSegments(path)
        val response = try {
            val client = NostraHttpClientManager.getHttpClient()
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.method = method.toKtorHttpMethod()
            requestBuilder.url {
                protocol = URLProtocol.HTTPS
                this.host = host
                appendPathSegments(*segments.toTypedArray())
            }
            requestBuilder.headers {
                // Default JSON content type
                val iterator = mapOf<Any?, Any?>(HttpHeaders.ContentType to "application/json").entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as Map.Entry<*, *>
                    append(entry.key as String, entry.value as String)
                }
                for ((key, value) in headers) {
                    append(key, value)
                }
            }
            // LinkedHashMap keeps insertion order, so query parameters appear in the URL in the
            // order the caller added them.
            for ((key, value) in query) {
                requestBuilder.parameter(key, value)
            }
            HttpStatement(requestBuilder, client).execute()
        } catch (e: NoTransformationFoundException) {
            return Result.Error(ErrorResponse(parsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            return NetworkRequestHandler.handleException(method, host, path, e)
        } finally {
            TrafficStats.clearThreadStatsTag()
        }
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            val model = try {
                val responseBody = response.bodyAsText(Charsets.UTF_8)
                if (responseBody != null) {
                    ObjectSerializer.json.decodeFromString(ReactionProfilesResponse.serializer(), responseBody)
                } else null
            } catch (e: Exception) {
                SentryLogcatAdapter.e("NetworkRequestHandler",
                    "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                )
                return Result.Error(
                    ErrorResponse(parsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            // Only the first value of each response header is kept. For example, two Set-Cookie
            // values become just the first.
            val headersMap = response.headers.toMap().mapValues { it.value.first() }
            if (model != null) {
                return Result.Success(model, headersMap)
            }
            SentryLogcatAdapter.e("NetworkRequestHandler",
                "${method.value} $host+$path :  Error=Unable to parse response body"
            )
            return Result.Error(
                ErrorResponse(parsingError, "Something went wrong!", Exception("Error parsing response body")),
                null
            )
        }
        // For this status, NetworkUtils.clearSession runs before handleUnauthorizedError builds the
        // result. Any other non-success status goes to handleServerError.
        if (response.status == HttpStatusCode.Unauthorized) {
            // The session is cleared before the handler sees the response, so the returned
            // Unauthorized result comes after the local session is already gone.
            NetworkUtils.clearSession()
            return handler.handleUnauthorizedError(HttpMethod.GET, host, path, response)
        }
        return handler.handleServerError(HttpMethod.GET, host, path, response)
    }
}
