/*
 * Builds a multipart POST for a new post from the request, sends it through the repository's
 * request handler and emits one Result to the collector. A successful response whose body status
 * is not NOSTRA_OK becomes a server error carrying the body's error message. Any other result
 * passes through unchanged.
 */
package com.cyvira.community.create.data.repository

import com.cyvira.community.create.data.model.CreatePostRequest
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<CreatePostResponse>>.createPostFlow(
    request: CreatePostRequest,
    repository: CreatePostRepositoryImpl,
) {
    // The linked map keeps insertion order, and its values may be null.
    val formFields: MutableMap<String, Any?> = linkedMapOf(
        "thread_id" to request.threadId,
        "group_id" to request.groupId,
        "is_paid_promotion" to request.isPaidPromotion,
    )

    // Empty or whitespace-only text such as "  " leaves the post_text key out entirely instead of
    // sending an empty field.
    if (request.postText.isNotBlank()) {
        formFields["post_text"] = request.postText
    }

    // Failures of the request are reported as a parsing error.
    val finalResult: Result<CreatePostResponse> = try {
        val result = repository.requestHandler.multipartRequest<CreatePostResponse>(
            method = HttpMethod.POST,
            host = "connect-api.example",
            path = "/api/v2/post",
            fields = formFields,
            files = mapOf("media" to request.media),
            headers = emptyMap(),
        )

        when {
            // Only Success is checked here, so errors returned by the handler keep their own
            // failure type. A Success whose status is not NOSTRA_OK yields ServerError, with a
            // null message when the body has no error.
            result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK -> {
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.message,
                        exception = null
                    )
                )
            }
            else -> result
        }
    } catch (exception: Exception) {
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = exception.message,
                    exception = exception
                )
            )
    }
    // Emit sits outside the try, so each call emits one value.
    emit(finalResult)
}
