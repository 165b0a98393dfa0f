/*
 * Sends HTTPS requests through the shared client from NostraHttpClientManager and turns their
 * outcomes into a Result. The four public entry points (request, get, requestWithParams and
 * multipartRequest) feed execute, which builds the URL, headers, query and body, then maps the
 * reply. A 2xx body is decoded with the given deserializer, 401 clears the session and becomes
 * UnauthorizedError, and any other status becomes ServerError. Thrown exceptions become
 * NetworkConnection, except NoTransformationFoundException, which becomes ParsingError. Multipart
 * bodies are assembled before execute runs, so file reading happens up front.
 */
package com.cyvira.network

import android.net.Uri
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer
import java.io.File
import kotlin.text.Charsets

class NetworkRequestHandler {

    /**
     * Execute asks this holder for the client on every call instead of keeping its own.
     */
    val httpClientManager = NostraHttpClientManager

    /**
     * Logs, then wraps the UTF-8 body text in an Exception so the server's reply travels with a
     * fixed user-facing message; execute reaches it for every non-success status other than 401.
     */
    suspend fun <T> handleServerError(method: HttpMethod, baseUrl: String?, endpoint: String?, response: HttpResponse?): Result.Error<T> {
        SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $baseUrl+$endpoint : Status=${response?.status?.value} Description=Server Error")
        val failure = ErrorResponse(
            failure = Failure.ServerError,
            message = "Something went wrong!",
            exception = Exception(response?.bodyAsText(Charsets.UTF_8))
        )
        return Result.Error(failure, null)
    }

    /**
     * Same shape as handleServerError, but the message is the status text, for example "401
     * Unauthorized", and the kind is UnauthorizedError.
     */
    suspend fun <T> handleUnauthorizedError(method: HttpMethod, baseUrl: String?, endpoint: String?, response: HttpResponse?): Result.Error<T> {
        SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $baseUrl+$endpoint : Status=${response?.status?.value} Description=Unauthorized Error")
        val failure = ErrorResponse(
            failure = Failure.UnauthorizedError,
            message = response?.status.toString(),
            exception = Exception(response?.bodyAsText(Charsets.UTF_8))
        )
        return Result.Error(failure, null)
    }

    /**
     * Sends one JSON request and parses the body into [T].
     * [host] may carry a base path after the host name ("host/base"); [path] is split on "/".
     * The client adds the common headers of [NetworkUtils.getHeaders]; [headers] are sent as given.
     */
    suspend inline fun <reified T> request(
        method: HttpMethod,
        host: String = DEFAULT_HOST,
        path: String,
        body: Any? = null,
        headers: Map<String, String> = emptyMap(),
        queryParams: Map<String, Any?> = emptyMap(),
    ): Result<T> = execute(method, host, path, body, headers, queryParams, null, serializer<T>())

    /**
     * Same as [request] for GET, the form the avatar repository calls.
     */
    suspend inline fun <reified T> get(
        host: String = DEFAULT_HOST,
        path: String,
        headers: Map<String, String> = emptyMap(),
        queryParams: Map<String, Any?> = emptyMap(),
    ): Result<T> = execute(HttpMethod.GET, host, path, null, headers, queryParams, null, serializer<T>())

    /**
     * [request] with an explicit response deserializer, emitted as a one-value flow.
     */
    fun <T> requestWithParams(
        method: HttpMethod,
        host: String = DEFAULT_HOST,
        path: String,
        headers: Map<String, String> = emptyMap(),
        body: Any? = null,
        queryParams: Map<String, Any?> = emptyMap(),
        responseType: DeserializationStrategy<T>,
    ): Flow<Result<T>> = flow {
        // The flow is cold, so the request is sent each time the flow is collected and never
        // before.
        emit(execute(method, host, path, body, headers, queryParams, null, responseType))
    }

    /**
     * Sends a multipart form: each entry of [fields] as a text part, each [MediaFileData] in
     * [files] (a single one or a list) as a file part named by its key.
     */
    suspend inline fun <reified T> multipartRequest(
        method: HttpMethod,
        host: String = DEFAULT_HOST,
        path: String,
        headers: Map<String, String> = emptyMap(),
        fields: Map<String, Any?> = emptyMap(),
        files: Map<String, Any?> = emptyMap(),
    ): Result<T> {
        // Reading a file can throw, for example on a revoked content URI; that is reported as a
        // NetworkConnection failure before any request is sent.
        val content = try {
            buildMultipartFormContent(fields, files)
        } catch (e: Exception) {
            return handleException(method, host, path, e)
        }
        // Query parameters are not passed on for multipart requests, and the prepared content
        // takes the place of a JSON body.
        return execute(method, host, path, null, headers, emptyMap(), content, serializer<T>())
    }

    /**
     * PublishedApi lets the public inline functions reach this internal function once they are
     * inlined into callers' code.
     */
    @PublishedApi
    internal suspend fun <T> execute(
        method: HttpMethod,
        host: String,
        path: String,
        body: Any?,
        headers: Map<String, String>,
        queryParams: Map<String, Any?>,
        multipart: MultiPartFormDataContent?,
        deserializer: DeserializationStrategy<T>,
    ): Result<T> {
        // For host "api.host/v1" and path "/users/42", the host name is "api.host" and the
        // segments are [v1, users, 42]. Empty pieces from leading, trailing or doubled slashes are
        // dropped, and a host with no slash gives no base segments.
        val hostName = host.substringBefore('/')
        val segments = (splitPathSegments(host.substringAfter('/', "")) + splitPathSegments(path))
            .filter { it.isNotEmpty() }
        val response: HttpResponse = try {
            httpClientManager.getHttpClient().request {
                this.method = method.toKtorHttpMethod()
                url {
                    // The scheme is always HTTPS; no port is set, so the protocol's default
                    // applies.
                    protocol = URLProtocol.HTTPS
                    this.host = hostName
                    appendPathSegments(segments)
                }
                headers.forEach { (key, value) -> header(key, value) }
                // Null query values are left out entirely rather than sent empty.
                queryParams.forEach { (key, value) -> if (value != null) parameter(key, value) }
                when {
                    // Multipart content takes precedence over body; with neither, the request has
                    // no body.
                    multipart != null -> setBody(multipart)
                    // The body's runtime class picks the serializer, so it must be a serializable
                    // class; an encoding failure lands in the general catch below as
                    // NetworkConnection.
                    body != null -> setBody(
                        TextContent(
                            ObjectSerializer.json.encodeToString(serializer(body.javaClass), body),
                            ContentType.Application.Json
                        )
                    )
                }
            }
        } catch (e: NoTransformationFoundException) {
            // This catch must stay before the general Exception one, or this case would be
            // reported as a connection failure.
            return Result.Error(ErrorResponse(Failure.ParsingError, "Something went wrong!", e), null)
        } catch (e: Exception) {
            return handleException(method, host, path, e)
        }

        // isSuccess covers statuses 200 to 299.
        if (response.status.isSuccess()) {
            val parsed: T? = try {
                // Any decode failure, including JSON that does not match T, becomes ParsingError;
                // the real exception only reaches the log.
                ObjectSerializer.json.decodeFromString(deserializer, response.bodyAsText(Charsets.UTF_8))
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} $host+$path : Error=Unable to parse response body, Exception(${e.message})"
                )
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            // Keeps only the first value of each header name, so later values of a repeated header
            // are lost.
            val responseHeaders = response.headers.toMap().mapValues { it.value.firstOrNull() }
            // Reached when the deserializer yields null, for example a nullable T with a JSON body
            // of null.
            if (parsed == null) {
                SentryLogcatAdapter.e("NetworkRequestHandler", "${method.value} $host+$path :  Error=Unable to parse response body")
                return Result.Error(
                    ErrorResponse(Failure.ParsingError, "Something went wrong!", Exception("Error parsing response body")),
                    null
                )
            }
            return Result.Success(parsed, responseHeaders)
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            // The session is cleared before the error is built, so it happens whatever the caller
            // does with the result.
            NetworkUtils.clearSession()
            return handleUnauthorizedError(method, host, path, response)
        }
        // Every other non-success status, 4xx included, ends here as ServerError.
        return handleServerError(method, host, path, response)
    }

    @PublishedApi
    internal fun buildMultipartFormContent(fields: Map<String, Any?>, files: Map<String, Any?>): MultiPartFormDataContent {
        // This is null when no application is registered; content and file URIs then yield no
        // bytes, and those files are skipped.
        val resolver = NetworkUtils.appUtilsImpl?.getApplication()?.contentResolver
        return MultiPartFormDataContent(
            formData {
                fields.forEach { (key, value) ->
                    if (value != null) append(key, value.toString())
                }
                // A value may be one MediaFileData or a list of them; other list items and values
                // of any other type are ignored.
                files.forEach { (key, value) ->
                    val mediaList = when (value) {
                        is MediaFileData -> listOf(value)
                        is List<*> -> value.filterIsInstance<MediaFileData>()
                        else -> emptyList()
                    }
                    // Entries without a path, unreadable URIs and missing files are skipped
                    // silently instead of failing the whole form.
                    mediaList.forEach { media ->
                        val location = media.filePath ?: return@forEach
                        val uri = Uri.parse(location)
                        // Content and file URIs are read through the resolver; anything else, such
                        // as "/sdcard/a.jpg" with no scheme, is read as a plain file path.
                        val bytes = if (uri.scheme == "content" || uri.scheme == "file") {
                            resolver?.openInputStream(uri)?.use { it.readBytes() }
                        } else {
                            File(location).takeIf { it.exists() }?.readBytes()
                        } ?: return@forEach
                        // For "/sdcard/a.jpg" both sides give "a.jpg"; the fallback covers URIs
                        // without a path segment.
                        val fileName = uri.lastPathSegment ?: location.substringAfterLast('/')
                        append(key, bytes, Headers.build {
                            // A missing MIME type falls back to application/octet-stream.
                            append(HttpHeaders.ContentType, media.mimeType ?: ContentType.Application.OctetStream.toString())
                            append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                        })
                    }
                }
            },
            "WebAppBoundary"
        )
    }

    companion object {
        /** Host used when a caller names none. */
        const val DEFAULT_HOST = "connect-api.example"

        /**
         * Builder callable from Java for already prepared parts: keys and field values go through
         * toString, and only ByteArray media values are appended, so any other media value is
         * dropped.
         */
        @JvmStatic
        fun buildMultipartContent(
            multipartDataFields: Map<Any?, Any?>,
            multipartMedia: Map<Any?, Any?>
        ): MultiPartFormDataContent {
            return MultiPartFormDataContent(
                formData {
                    multipartDataFields.forEach { (key, value) ->
                        append(key.toString(), value.toString())
                    }
                    multipartMedia.forEach { (key, value) ->
                        if (value is ByteArray) append(key.toString(), value)
                    }
                },
                "WebAppBoundary"
            )
        }

        /**
         * Shared by execute and multipartRequest; each thrown exception becomes a connection
         * failure with the original exception attached.
         */
        @JvmStatic
        fun <T> handleException(method: HttpMethod, baseUrl: String, endpoint: String, exception: Exception): Result.Error<T> {
            SentryLogcatAdapter.e("NetworkRequestHandler",
                "${method.value} $baseUrl+$endpoint : Exception(${exception.message})")
            val failure = ErrorResponse(
                failure = Failure.NetworkConnection,
                message = "Please check your internet connection!",
                exception = exception
            )
            return Result.Error(failure, null)
        }
    }
}

// Splits a path on "/" into its segments; a null path gives an empty list.
fun splitPathSegments(path: String?): List<String> = path?.split("/") ?: emptyList()
