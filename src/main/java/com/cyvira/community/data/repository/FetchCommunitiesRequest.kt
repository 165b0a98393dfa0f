/*
 * Performs the GET for paginated communities with Ktor and maps the outcome to a Result. It builds
 * an HTTPS request to a fixed host and path, adds a JSON Content-Type, the caller's headers and
 * the query parameters, and then executes it. Transport exceptions, body-parsing failures, 401
 * responses and other non-2xx statuses each produce an error Result through separate branches. A
 * 2xx body is decoded into CommunityResponse and returned together with the response headers.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.community.data.model.feed.CommunityResponse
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
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import kotlin.text.Charsets

suspend fun fetchCommunitiesRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    networkRequestHandler: NetworkRequestHandler
): Result<CommunityResponse> {
    val baseUrl = "connect-api.example"
    val httpMethod = HttpMethod.GET
    val path = "/api/v2/communities-paginated"

    // Splitting on slashes yields an empty leading piece, and filtering blanks turns
    // "/api/v2/communities-paginated" into [api, v2, communities-paginated], so no empty segment
    // is appended.
    val pathSegments = path.split("/").filter { it.isNotBlank() }

    val response: HttpResponse = try {
        val client = NostraHttpClientManager.getHttpClient()

        // Build the request
        val request = HttpRequestBuilder().apply {
            method = httpMethod.toKtorHttpMethod()

            url {
                protocol = URLProtocol.HTTPS
                host = baseUrl
                appendPathSegments(pathSegments)
            }


            headers {
                append(HttpHeaders.ContentType, "application/json")
                // Caller headers are appended after Content-Type, so a caller-supplied
                // Content-Type adds a second value rather than replacing the first.
                headers.forEach { (key, value) ->
                    append(key, value)
                }

            }
            for ((key, value) in queryParams) {
                url.parameters.append(key, value)
            }
        }

        // Execute the statement
        val httpStatement = HttpStatement(request, client)
        httpStatement.execute()
    } catch (e: NoTransformationFoundException) {
        // These handlers return from the function directly, so the status checks below run only
        // once a response has actually been received.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e))
    } catch (e: Exception) {
        return NetworkRequestHandler.handleException(httpMethod, baseUrl, path, e)
    } finally {
        // This runs on every exit from the try, including the early error returns.
        TrafficStats.clearThreadStatsTag()
    }

    return if (response.status.isSuccess()) {
        val data: CommunityResponse? = try {
            val bodyAsText = response.bodyAsText(Charsets.UTF_8)
            ObjectSerializer.json.decodeFromString(CommunityResponse.serializer(), bodyAsText)
        } catch (e: Exception) {
            Log.e("NetworkRequestHandler", ("${httpMethod.value} $baseUrl+$path : Error=Unable to parse response body, Exception(${e.message})"))
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")))
        }
        // Each header keeps only its first value, so a repeated header is reduced to one entry.
        val responseHeaders = response.headers.toMap().mapValues { it.value.first() }
        if (data != null) {
            Result.Success(data, responseHeaders)
        } else {
            Log.e("NetworkRequestHandler", ("${httpMethod.value} $baseUrl+$path :  Error=Unable to parse response body"))
            Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")))
        }
    } else if (response.status == HttpStatusCode.Unauthorized) {
        // A 401 clears the stored session before the handler builds the unauthorized error.
        NetworkUtils.clearSession()
        networkRequestHandler.handleUnauthorizedError(httpMethod, baseUrl, path, response)
    } else {
        networkRequestHandler.handleServerError(httpMethod, baseUrl, path, response)
    }
}
