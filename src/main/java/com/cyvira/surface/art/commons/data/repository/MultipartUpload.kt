/*
 * Sends form fields and files as one multipart POST to the upload-media endpoint and turns the
 * HTTP outcome into a Result of UpdateProfilePictureResponse. The request is built with
 * HttpRequestBuilder and executed once. Any exception thrown while building or executing it goes
 * to NetworkRequestHandler.handleException instead of the status checks. On a success status the
 * body is decoded as JSON. On a 401 the session is cleared and the handler's unauthorized path is
 * called. Every other status goes to the handler's server-error path.
 */
package com.cyvira.surface.art.commons.data.repository

import android.net.TrafficStats


import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter

internal suspend fun multipartUpload(
  handler: NetworkRequestHandler,
  formFields: Map<String, Any>,
  requestHeaders: Map<String, Any>,
  files: Map<String, Any>,
): Result<UpdateProfilePictureResponse> {

  // Tags this thread's traffic until the request has completed
  TrafficStats.setThreadStatsTag(12345)
  // Empty entries are filtered out so that no empty segment is appended to the URL path.
  val pathSegments = splitPathSegments("/api/v2/upload-media").filter { it.isNotEmpty() }
  val response = try {
    val client = handler.httpClientManager.getHttpClient()
    val builder = HttpRequestBuilder().apply {
      method = HttpMethod.POST.toKtorHttpMethod()
      url {
        host = "connect-api.example"
        appendPathSegments(pathSegments)
      }
      headers {
        // Each entry in requestHeaders becomes a request header, with its value converted via
        // toString().
        requestHeaders.forEach { (key, value) -> append(key, value.toString()) }
      }
      setBody(handler.buildMultipartFormContent(formFields, files))
      // The upload progress listener is a no-op, so progress events are ignored.
      onUpload { _, _ -> }
    }
    // The response is read only after execute returns, outside the try block, so errors in the
    // status handling below are not caught here.
    HttpStatement(builder, client).execute()
  } catch (e: Exception) {
    e.printStackTrace()
    // This returns straight from the function with the handler's error Result; the finally block
    // still runs and clears the tag.
    return NetworkRequestHandler.handleException(HttpMethod.POST, "connect-api.example", "/api/v2/upload-media", e)
  } finally {
    // The finally block runs on both the success and the exception path, so the tag is cleared
    // before the status is examined.
    TrafficStats.clearThreadStatsTag()
  }

  // The success check comes first, so the 401 branch is reached only for non-success statuses.
  return when {
    response.status.isSuccess() -> {
      val responseBody: UpdateProfilePictureResponse? = try {
        val bodyAsText = response.bodyAsText(Charsets.UTF_8)
        ObjectSerializer.json.decodeFromString(UpdateProfilePictureResponse.serializer(), bodyAsText)
      } catch (e: Exception) {
        SentryLogcatAdapter.e("NetworkRequestHandler", "${HttpMethod.POST.value} connect-api.example+/api/v2/upload-media : Error=Unable to parse response body, Exception(${e.message})")
        // A decoding failure returns a ParsingError from the whole function rather than from the
        // enclosing when.
        return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
      }
      if(responseBody!=null) {
        // The response headers are passed along as a map with the decoded body.
        Result.Success(responseBody, response.headers.toMap())
      } else {
        SentryLogcatAdapter.e("NetworkRequestHandler", "${HttpMethod.POST.value} connect-api.example+/api/v2/upload-media :  Error=Unable to parse response body")
        Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")), null)
      }
    }
    response.status == HttpStatusCode.Unauthorized -> {
      // The session is cleared before the handler builds the unauthorized Result.
      NetworkUtils.clearSession()
      handler.handleUnauthorizedError(HttpMethod.POST, "connect-api.example", "/api/v2/upload-media", response)
    }
    else -> {
      handler.handleServerError(HttpMethod.POST, "connect-api.example", "/api/v2/upload-media", response)
    }
  }
}
