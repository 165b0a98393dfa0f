/*
 * Sends a POST with a QuickPlayAssetAndVideoRequest body and turns the reply into a Result of
 * QuickPlayAssetsResponse. The request is built with Ktor and executed through the client from the
 * handler's client manager, with the thread's traffic-stats tag set around that call. A failure
 * while sending goes to the handler or becomes a parsing error. A 2xx reply is decoded with the
 * shared JSON serializer, a 401 clears the session before delegating, and any other status is
 * delegated as a server error. Each early return leaves the whole function.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.TrafficStats
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAssetsResponse
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayAssetAndVideoRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

private const val TAG = "NetworkRequestHandler"

suspend fun quickPlayAssetsRequest(
  endpoint: String,
  headers: Map<String, String>,
  queryParams: Map<String, String>,
  requestBody: QuickPlayAssetAndVideoRequest,
  requestHandler: NetworkRequestHandler
): Result<QuickPlayAssetsResponse> {

  // The fixed POST sets the Ktor verb and labels log and error messages.
  val method = HttpMethod.POST
  val baseURL = "connect-api.selrofen.com"

  // The split pieces become URL path segments, while the unsplit endpoint is used in logs and
  // handler calls.
  val pathSegments = endpoint.splitPath()
  // Tag the socket traffic of this request for network stats
  TrafficStats.setThreadStatsTag(12345)
  // This try is an expression: on success it yields the executed response, and each catch returns
  // a Result from the function.
  val response: HttpResponse = try {
    val httpClient: HttpClient = requestHandler.httpClientManager.httpClient()

    val request = HttpRequestBuilder().apply {
      this.method = method.toKtorMethod()
      url {
        protocol = URLProtocol.HTTPS
        host = baseURL
        appendPathSegments(pathSegments)
      }
      headers {
        append(HttpHeaders.ContentType, "application/json")
        // Caller headers come after the default Content-Type and are added to it, not swapped in.
        headers.forEach { (key, value) -> append(key, value) }
      }
      // The object is passed as is; the client's installed transformers must serialize it, and if
      // none can, the exception caught below is thrown.
      setBody(requestBody)
      queryParams.forEach { (key, value) -> parameter(key, value) }
    }

    HttpStatement(request, httpClient).execute()

  } catch (e: NoTransformationFoundException) {
    // This clause must come before the general Exception clause, which would otherwise catch this
    // exception too.
    return Result.Error(
      error = ErrorResponse(
        code = Failure.ParsingError,
        message = "Something went wrong!",
        throwable = e
      )
    )
  } catch (e: Exception) {
    // Any other failure, such as a connection error, is turned into a Result by the handler, using
    // the method, host and endpoint for context.
    return requestHandler.handleException(
      method = method,
      baseURL = baseURL,
      endpoint = endpoint,
      e = e
    )
  } finally {
    // Runs on every path, including the returns in the catch clauses, so the tag is cleared when
    // this request ends.
    TrafficStats.clearThreadStatsTag()
  }

  val statusCode = response.status.value

  // isSuccess covers 200 through 299, so a 204 also goes down the decode path.
  return if (response.status.isSuccess()) {

    val responseJson =
      try {
        val responseBody = response.bodyAsText(Charsets.UTF_8)
        responseBody?.let {
          ObjectSerializer.json.decodeFromString(
            QuickPlayAssetsResponse.serializer(), it
          )
        }
      } catch (e: Exception) {
        // The original exception is not attached: its message appears only in the log line, and
        // the Result carries this generic exception.
        val unableToParseEx = Exception("Error parsing response body")
        SentryLogcatAdapter.e(
          TAG,
          "${method.value} ${baseURL}+${endpoint}" +
            " : Error=Unable to parse response body, Exception(${e.message})"
        )
        // This return leaves the whole function, not just the try expression.
        return Result.Error(
          error = ErrorResponse(
            code = Failure.ParsingError,
            message = "Something went wrong!",
            throwable = unableToParseEx
          )
        )
      }

    // Keep only the first value of each response header
    val responseHeaders = response.headers?.entries()?.associate { (k, v) -> k to v.first() }
      ?: emptyMap()

    // Reaching null here means no text was decoded; decoding errors have already returned above.
    if (responseJson != null) {
      // Headers reach the caller with one value each, e.g. a header sent as x and then y arrives
      // as x.
      Result.Success(
        headers = responseHeaders,
        data = responseJson,
      )
    } else {
      val unableToParseEx = Exception("Error parsing response body")
      SentryLogcatAdapter.e(
        TAG,
        "${method.value} ${baseURL}+${endpoint} : " +
          " Error=Unable to parse response body"
      )
      Result.Error(
        error = ErrorResponse(
          code = Failure.ParsingError,
          message = "Something went wrong!",
          throwable = unableToParseEx
        )
      )
    }

  } else if (response.status == HttpStatusCode.Unauthorized) {
    // The session is cleared first, and then the handler builds the Result from the 401 response.
    NetworkUtils.clearSession()
    requestHandler.handleUnauthorizedError(
      method = HttpMethod.POST,
      baseURL = baseURL,
      endpoint = endpoint,
      response = response
    )
  } else {
    // Every other non-2xx status, e.g. 404 or 503, is reported through the server-error handler.
    requestHandler.handleServerError(
      method = HttpMethod.POST,
      baseURL = baseURL,
      endpoint = endpoint,
      response = response
    )
  }
}
