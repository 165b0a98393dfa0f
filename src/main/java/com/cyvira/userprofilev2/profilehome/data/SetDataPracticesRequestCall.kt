/*
 * Performs the data-practices update as an HTTPS POST with Ktor and maps every outcome onto a
 * Result instead of throwing. The request uses a fixed host and path, the caller's headers, and
 * the body typed as SetDataPracticesRequest, and runs on the client from NostraHttpClientManager.
 * Exceptions while sending go to the NetworkRequestHandler. A 2xx body is decoded into
 * FetchDataPracticesResponse together with the response headers. A 401 or any other status goes to
 * the handler's unauthorized or server error paths. The file-wide opt-in covers setting the
 * builder's body directly.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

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
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import com.cyvira.userprofilev2.settings.data.model.SetDataPracticesRequest
import com.cyvira.userprofilev2.settings.data.model.SetDataPracticesRequestBody
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal class SetDataPracticesRequestCall(
    private val headers: Map<String, String>,
    private val formParams: Map<String, String>,
    private val requestBody: SetDataPracticesRequestBody,
    private val requestHandler: NetworkRequestHandler,
) {

    suspend operator fun invoke(): Result<FetchDataPracticesResponse> {
        val method: HttpMethod = HttpMethod.POST
        val path: String = "api/v2/user/data-practices/update"
        val host: String = "api.service.example"
        val segments = path.splitPath()
        // Tags this thread's socket traffic for Android's network statistics; the finally block
        // clears the tag even when a catch block returns early.
        TrafficStats.setThreadStatsTag(12345)
        val response: HttpResponse = try {
            requestHandler.httpClientManager.run {
                // prepareRequest builds a statement and execute() sends it, giving the response
                // whose status is checked below.
                NostraHttpClientManager.getClient().prepareRequest(
                    HttpRequestBuilder()
                        .apply {
                            this.method = method.toKtorMethod()
                            url { it ->
                                protocol = URLProtocol.HTTPS
                                this.host = host
                                appendPathSegments(
                                    segments
                                )
                            }
                            headers {
                                HeadersBlock(this@SetDataPracticesRequestCall.headers).invoke(this)
                            }
                            // The inner SetDataPracticesRequest is sent, not its wrapper, and
                            // bodyType tells the client's serializer which type to encode.
                            body = requestBody.request
                            bodyType = typeInfo<SetDataPracticesRequest>()
                            // Form entries are added as URL query parameters; the flow passes an
                            // empty map, so none are added.
                            formParams.forEach { parameter(it.key, it.value) }
                        },
                ).execute()
            }
        } catch (e: NoTransformationFoundException) {
            // This exception is caught before the generic one, so it becomes a local ParsingError
            // instead of going through handleException.
            return Result.Error(
                error = ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    e
                ),
            )
        } catch (e: Exception) {
            // All other exceptions are delegated to the handler, which receives method, host and
            // path to build its Result.
            return requestHandler.handleException(method, host, path, e)
        } finally {
            // Runs on every exit from the try, including both early returns above.
            TrafficStats.clearThreadStatsTag()
        }
        // Only statuses in the 2xx range reach decoding; for example 200 and 204 go here, while
        // 401 and 500 take the else branch.
        return if (response.status.isSuccess()) {
            val responseBody = try {
                // Reads the body as UTF-8 text and decodes it with the shared Json settings; a
                // malformed or mismatched body throws into the catch below.
                response.bodyAsText(Charsets.UTF_8)?.let {
                    ObjectSerializer.json.decodeFromString(
                        FetchDataPracticesResponse.serializer(),
                        it
                    )
                }
            } catch (e: Exception) {
                // Logs method and host+path with the exception message, while the returned error
                // carries a new exception rather than the original.
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} ${
                        "${"$host+$path"}" + " : Error=Unable to parse response body, Exception(${e.message})"
                    }"
                )
                return Result.Error(
                    error = ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        Exception("Error parsing response body")
                    )
                )
            }
            // Keeps only the first value of each header name, so two Set-Cookie lines reduce to
            // the first one.
            val headersMap: Map<String, String> = response.headers.toMap().mapValues {
                it.value.first()
            }
            if (responseBody != null) {
                // Success pairs the decoded body with the flattened headers.
                val resultResponse: Result.Success<FetchDataPracticesResponse> =
                    Result.Success(responseBody, headersMap)
                resultResponse
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} ${"$host+$path"} :  Error=Unable to parse response body"
                )
                Result.Error(
                    error = ErrorResponse(
                        Failure.ParsingError,
                        "Something went wrong!",
                        Exception("Error parsing response body")
                    )
                )
            }
        } else {
            // On 401 the session is cleared before the handler builds the unauthorized result;
            // every other non-2xx status goes to handleServerError.
            if (response.status == HttpStatusCode.Unauthorized) {
                NetworkUtils.clearSession()
                return requestHandler.handleUnauthorizedError(method, host, path, response)
            }
            return requestHandler.handleServerError(method, host, path, response)
        }
    }

}
