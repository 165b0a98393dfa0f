/*
 * Fetches comments with a GET to the same host and path as the post-details variant and maps the
 * result into a Result. The NostraHttpClientManager client gets its URL from CommentsUrlBuilder
 * and its headers from CommentsHeadersBuilder, and each query pair is added as a parameter. A 2xx
 * body is parsed into FetchCommentsResponse and paired with the response headers. Exceptions,
 * parse failures and non-2xx statuses all end in Result.Error.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import android.util.Log
import com.cyvira.community.data.model.comment.FetchCommentsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.util.toMap

internal suspend fun CommunityRepositoryImpl.getCommentsRequest(
  requestHeaders: Map<String, String>,
  queryParams: LinkedHashMap<String, String>,
  requestHandler: NetworkRequestHandler
): Result<FetchCommentsResponse> {
  val method = HttpMethod.GET
  val host = "connect-api.example"
  val path = "api/v2/comments"
  val urlPathSegments = taggedPathSegments(path)

  // Only the request itself is covered; the stats tag is cleared once it completes or fails
  val response = try {
    val requestHeadersMap = requestHeaders.toString()
    val client = NostraHttpClientManager.getHttpClient()
    client.request {
      this@request.method = method.toKtorHttpMethod()
      url(CommentsUrlBuilder(urlPathSegments))
      headers(CommentsHeadersBuilder(requestHeaders))
      // Query pairs are added in the order the LinkedHashMap keeps.
      queryParams.forEach { (key, value) ->
        parameter(key, value)
      }
    }
  } catch (e: NoTransformationFoundException) {
    // This catch must precede the general Exception catch, which would otherwise catch it, so that
    // the error surfaces as Failure.ParsingError.
    return Result.Error(
      ErrorResponse(
        failure = Failure.ParsingError,
        message = "Something went wrong!",
        exception = e
      )
    )
  } catch (e: Exception) {
    // Any other exception from sending is converted by NetworkRequestHandler.handleException using
    // the method, host and path.
    return NetworkRequestHandler.handleException(method, host, path, e)
  } finally {
    TrafficStats.clearThreadStatsTag()
  }

  response.status.value
  // Statuses 200 to 299 count as success, so 201 is parsed here while 404 falls to the else
  // branch.
  return if (response.status.isSuccess()) {
    val fetchCommentsResponse: FetchCommentsResponse? =
      try {
        val responseBody = response.bodyAsText()
        ObjectSerializer.json.decodeFromString(FetchCommentsResponse.serializer(), responseBody)
      } catch (e: Exception) {
        // The message reads the method value, then connect-api.example+api/v2/comments, then the
        // exception text.
        Log.e(
          "NetworkRequestHandler",
          "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
        )
        return Result.Error(
          ErrorResponse(
            Failure.ParsingError,
            exception = Exception("Error parsing response body"),
            message = "Something went wrong!"
          )
        )
      }

    // Only the first value of each header is kept, and a header with no values maps to null.
    val headers = response.headers.toMap()
      .mapValues { it.value.getOrNull(0) }

    fetchCommentsResponse?.let {
      return Result.Success(fetchCommentsResponse, headers)
    }
      ?: run {
        Log.e(
          "NetworkRequestHandler",
          "${method.value} $host+$path :  Error=Unable to parse response body"
        )
        return Result.Error(
          ErrorResponse(
            Failure.ParsingError,
            exception = Exception("Error parsing response body"),
            message = "Something went wrong!"
          )
        )
      }
  } else {
    // On 401 the session is cleared first, then handleUnauthorizedError produces the result; other
    // failing statuses use handleServerError.
    if (response.status == HttpStatusCode.Unauthorized) {
      NetworkUtils.clearSession()
      requestHandler.handleUnauthorizedError(method, host, path, response)
    } else {
      requestHandler.handleServerError(method, host, path, response)
    }
  }
}
