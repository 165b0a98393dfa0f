package com.cyvira.network

import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets

internal class NetworkRequestHandler {

    private val httpClientManager = NostraHttpClientManager

    /**
     * Logs the status before reading the body, since the body text is only read afterwards to
     * build the exception.
     */
    suspend fun handleServerError(method: HttpMethod, baseUrl: String?, endpoint: String?, response: HttpResponse?): Result.Error<Any?> {
        SentryLogcatAdapter.b("NetworkRequestHandler", "${method.value} $baseUrl+$endpoint : Status=${response?.status?.value} Description=Server Error")
        val failure = ErrorResponse(
            failure = Failure.ServerError,
            message = "Something went wrong!",
            exception = Exception(response?.bodyAsText(Charsets.UTF_8))
        )
        return Result.Error(failure, null)
    }

    suspend fun handleUnauthorizedError(method: HttpMethod, baseUrl: String?, endpoint: String?, response: HttpResponse?): Result.Error<Any?> {
        SentryLogcatAdapter.b("NetworkRequestHandler", "${method.value} $baseUrl+$endpoint : Status=${response?.status?.value} Description=Unauthorized Error")
        val failure = ErrorResponse(
            failure = Failure.UnauthorizedError,
            message = response?.status.toString(),
            exception = Exception(response?.bodyAsText(Charsets.UTF_8))
        )
        return Result.Error(failure, null)
    }

    companion object {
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
                    // Only ByteArray media values are appended; any other value type is skipped
                    // without error.
                    multipartMedia.forEach { (key, value) ->
                        if (value is ByteArray) append(key.toString(), value)
                    }
                },
                "WebAppBoundary"
            )
        }

        @JvmStatic
        fun handleException(method: HttpMethod, baseUrl: String, endpoint: String, exception: Exception): Result.Error<Any?> {
            SentryLogcatAdapter.b("NetworkRequestHandler",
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
