/*
 * Forwards the alternative names that this package's requests use to the network module's members,
 * so no request code has to change. Overloads with several synonymous parameters pick the first
 * non-null one with an elvis chain and delegate; for example, ErrorResponse takes its failure from
 * errorType, then code, then error if it is a Failure, else UnknownError, and its exception from
 * exception, error as a Throwable, rawException, cause, then throwable. The instance
 * handleException falls back to "" for a missing URL or path and to a plain Exception;
 * successResultHandler ignores domain and requestHeaders. Nothing here keeps state.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraHttpClientManager
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.MediaFileData
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// The hand-written requests of this package name the network members in several ways; these
// forward each of those names to the member of com.cyvira.network that does the work.

/** [ErrorResponse] under the argument names the requests of this package use. */
internal fun ErrorResponse(
    errorType: Failure? = null,
    errorMessage: String? = null,
    exception: Throwable? = null,
    error: Any? = null,
    rawException: Throwable? = null,
    cause: Throwable? = null,
    code: Failure? = null,
    message: String? = null,
    throwable: Throwable? = null,
): ErrorResponse = ErrorResponse(
    failure = errorType ?: code ?: error as? Failure ?: Failure.UnknownError,
    message = errorMessage ?: message,
    exception = exception ?: error as? Throwable ?: rawException ?: cause ?: throwable,
)

/** Splits an endpoint path on "/" into its segments. */
internal fun getPathSegments(path: String?): List<String> = splitPathSegments(path).filter { it.isNotEmpty() }

/**
 * Same result as getPathSegments, so any empty segments that splitPathSegments returns are
 * dropped.
 */
internal fun String.splitPath(): List<String> = getPathSegments(this)

/**
 * Read-only alias of the handler's httpClientManager.
 */
internal val NetworkRequestHandler.clientManager: NostraHttpClientManager
    get() = httpClientManager

/**
 * Calls getHttpClient on each read; whatever that returns is returned as is.
 */
internal val NostraHttpClientManager.httpClient: HttpClient
    get() = getHttpClient()

/**
 * These five names all return exactly what getHttpClient returns, a Ktor HttpClient.
 */
internal fun NostraHttpClientManager.getClient(): HttpClient = getHttpClient()
internal fun NostraHttpClientManager.client(): HttpClient = getHttpClient()
internal fun NostraHttpClientManager.createClient(): HttpClient = getHttpClient()
internal fun NostraHttpClientManager.httpClient(): HttpClient = getHttpClient()
internal fun NostraHttpClientManager.getOkHttpClient(): HttpClient = getHttpClient()

/**
 * The method's value string.
 */
internal val HttpMethod.methodName: String
    get() = value

/**
 * Property form of toKtorHttpMethod, evaluated on each read.
 */
internal val HttpMethod.ktorMethod: io.ktor.http.HttpMethod
    get() = toKtorHttpMethod()

/**
 * These three names all return the result of toKtorHttpMethod.
 */
internal fun HttpMethod.toKtorMethod(): io.ktor.http.HttpMethod = toKtorHttpMethod()
internal fun HttpMethod.ktorMethod(): io.ktor.http.HttpMethod = toKtorHttpMethod()
internal fun HttpMethod.ktor(): io.ktor.http.HttpMethod = toKtorHttpMethod()

/** Decodes [text] with [deserializer]; the text comes first, as the requests pass it. */
internal fun <T> Json.parseBody(text: String, deserializer: DeserializationStrategy<T>): T =
    decodeFromString(deserializer, text)

/** The multipart body of an upload: [formFields] as text parts, each file of [mediaFiles] as a file part. */
internal fun NetworkRequestHandler.buildMultipartContent(
    formFields: Map<String, String>,
    mediaFiles: Map<String, List<MediaFileData>>,
): MultiPartFormDataContent = buildMultipartFormContent(formFields, mediaFiles)

/** Joins the parts of a log line into a builder the caller can append to. */
internal fun buildLogLine(vararg parts: Any?): StringBuilder {
    // The builder, not a String, is returned so a caller can keep appending to it.
    val builder = StringBuilder()
    // Each part is appended with append(Any?), so null becomes "null": ("GET ", null) gives "GET
    // null".
    parts.forEach { builder.append(it) }
    return builder
}

/** Wraps a parsed body with the response headers; [domain] and [requestHeaders] repeat them. */
internal fun <T> NetworkRequestHandler.successResultHandler(
    headers: Map<String, Any?>,
    body: T,
    domain: Any? = body,
    requestHeaders: Map<String, Any?> = headers,
): Result<T> = Result.Success(body, headers)

/** [NetworkRequestHandler.handleException] reached through an instance, under either set of names. */
internal fun <T> NetworkRequestHandler.handleException(
    method: HttpMethod,
    baseUrl: String? = null,
    endpoint: String? = null,
    exception: Exception? = null,
    url: String? = null,
    path: String? = null,
    baseURL: String? = null,
    e: Exception? = null,
): Result.Error<T> = NetworkRequestHandler.handleException(
    method,
    baseUrl ?: url ?: baseURL ?: "",
    endpoint ?: path ?: "",
    exception ?: e ?: Exception(),
)

/**
 * Passes the first non-null of url, baseURL and host, and of path and endpoint, on with method and
 * response; a null stays null if all of them are absent.
 */
internal suspend fun <T> NetworkRequestHandler.handleUnauthorizedError(
    method: HttpMethod,
    url: String? = null,
    path: String? = null,
    response: HttpResponse? = null,
    baseURL: String? = null,
    endpoint: String? = null,
    host: String? = null,
): Result.Error<T> = handleUnauthorizedError(method, url ?: baseURL ?: host, path ?: endpoint, response)

/**
 * Picks the URL and path the same way as handleUnauthorizedError and passes them on with method
 * and response.
 */
internal suspend fun <T> NetworkRequestHandler.handleServerError(
    method: HttpMethod,
    url: String? = null,
    path: String? = null,
    response: HttpResponse? = null,
    baseURL: String? = null,
    endpoint: String? = null,
    host: String? = null,
): Result.Error<T> = handleServerError(method, url ?: baseURL ?: host, path ?: endpoint, response)

/** The companion's handleException under the names (method, host, path, exception). */
internal fun <T> NetworkRequestHandler.Companion.handleException(
    method: HttpMethod,
    host: String,
    path: String,
    exception: Exception,
): Result.Error<T> = handleException(method, baseUrl = host, endpoint = path, exception = exception)
