/*
 * Sends a POST with a JSON content type to the liked-posts endpoint over HTTPS and turns the reply
 * into a Result of QuickPlayListingGamesResponse. Caller headers are appended after Content-Type,
 * the body map is set as given, and each query entry becomes a URL parameter. Exceptions thrown
 * while sending return early as error results. A 2xx body is decoded with the shared JSON
 * serializer and handed with the response headers to successResultHandler. A 401 clears the
 * session before handleUnauthorizedError runs, and any other status goes to handleServerError.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import android.util.Log
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.toMap
import java.util.LinkedHashMap
import kotlin.text.Charsets

suspend fun requestQuickPlayLikedGames(
    httpClient: NetworkRequestHandler,
    body: LinkedHashMap<String, Any?>,
    headers: Map<String, String>,
    queryParameters: Map<String, Any?>,
): Result<QuickPlayListingGamesResponse> {
    val httpMethod = HttpMethod.POST
    val url: List<String> = listOf("api", "v2", "quick-play", "getLikedPosts")
    // This failure type is reused as the errorType for the transformation error and both
    // body-parse errors below.
    val failure = Failure.ParsingError
    val response: HttpResponse = try {
        // Tags this thread's sockets for traffic accounting; cleared once the call is done
        TrafficStats.setThreadStatsTag(12345)

        httpClient.clientManager.getClient().request {
            method = httpMethod.toKtorHttpMethod()
            url {
                protocol = URLProtocol.HTTPS
                host = "connect-api.selrofen.com"
                // Each list item becomes its own path segment, giving the path
                // /api/v2/quick-play/getLikedPosts.
                appendPathSegments(*url.toTypedArray())
            }
            headers {
                mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
                    append(key, value)
                }
                // Caller headers are appended, not set, so a caller-supplied Content-Type adds a
                // second value next to the JSON one.
                headers.forEach { (key, value) ->
                    append(key, value)
                }
            }
            setBody(body)
            // Ktor's parameter skips null values and adds the others with toString, so an entry
            // ("page", 2) becomes page=2.
            queryParameters.forEach { (key, value) ->
                parameter(key, value)
            }
        }
    } catch (e: NoTransformationFoundException) {
        return Result.Error(
            error =
            ErrorResponse(
                errorType = failure,
                errorMessage = "Something went wrong!",
                error = e,
            ),
        )
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(httpMethod, "connect-api.selrofen.com", "api/v2/quick-play/getLikedPosts", e)
    } finally {
        // The finally block also runs on the early returns above, so the tag is cleared whichever
        // path the call takes.
        TrafficStats.clearThreadStatsTag()
    }

    val responseStatusCodes = response.status.value

    // For example, status 204 takes the decode path, while 404 and 500 both reach
    // handleServerError.
    return when (responseStatusCodes) {
        in 200..299 -> {
            val responseBody = try {
                response.bodyAsText(Charsets.UTF_8)?.let {
                    ObjectSerializer.json.decodeFromString(QuickPlayListingGamesResponse.serializer(), it)
                }
            } catch (e: Exception) {
                Log.e(
                    "NetworkRequestHandler",
                    "${httpMethod.value} connect-api.selrofen.com+api/v2/quick-play/getLikedPosts : Error=Unable to parse response body, Exception(${e.message})",
                )
                return Result.Error(
                    error = ErrorResponse(
                        errorType = failure,
                        errorMessage = "Something went wrong!",
                        error = (Exception("Error parsing response body")),
                    ),
                )
            }
            val responseHeaders =
                response?.headers?.toMap()?.mapValues { entry -> entry.value.firstOrNull() } ?: emptyMap()
            if (responseBody != null) {
                httpClient.successResultHandler(
                    headers = responseHeaders,
                    body = responseBody,
                    domain = responseBody,
                    requestHeaders = responseHeaders,
                )
            } else {
                Log.e(
                    "NetworkRequestHandler",
                    "${httpMethod.value} connect-api.selrofen.com+api/v2/quick-play/getLikedPosts :  Error=Unable to parse response body",
                )
                Result.Error(
                    ErrorResponse(
                        errorType = failure,
                        errorMessage = "Something went wrong!",
                        error = (Exception("Error parsing response body")),
                    ),
                )
            }
        }

        // Only an exact 401 takes this branch; a 403 falls through to handleServerError.
        401 -> {
            // Handle unauthorized errors
            NetworkUtils.clearSession()
            // The session clear runs before the 401 is turned into a Result.
            httpClient.handleUnauthorizedError(HttpMethod.POST, "connect-api.selrofen.com", "api/v2/quick-play/getLikedPosts", response)
        }

        else -> httpClient.handleServerError(
            httpMethod,
            "connect-api.selrofen.com",
            "api/v2/quick-play/getLikedPosts",
            response,
        )
    }
}
