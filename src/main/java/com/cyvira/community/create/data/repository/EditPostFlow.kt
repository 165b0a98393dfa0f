/*
 * Edits an existing post by sending a PATCH multipart request through the repository's request
 * handler and emitting the outcome into the collecting flow. Form fields are built first, the call
 * follows, and its result is remapped before emission.
 */
package com.cyvira.community.create.data.repository

import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.EditPostRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<CreatePostResponse>>.editPostFlow(
    request: EditPostRequest,
    repository: CreatePostRepositoryImpl
) {
    // Only fields with content are added, so a blank postId or blank text sends no key at all
    // rather than an empty value.
    val formFields = mutableMapOf<String, Any?>()

    if (request.postId.isNotBlank()) {
        formFields["post_id"] = request.postId
    }
    if (!request.threadId.isNullOrBlank()) {
        formFields["thread_id"] = request.threadId
    }
    if (!request.groupId.isNullOrBlank()) {
        formFields["group_id"] = request.groupId
    }
    if (!request.postText.isNullOrBlank()) {
        formFields["post_text"] = request.postText
    }
    // The flag is sent only when true; false adds no remove_media key.
    if (request.isMediaRemoved) {
        formFields["remove_media"] = true
    }

    try {
        // The media entry is always passed under "media", whatever request.media holds.
        val response = repository.requestHandler.multipartRequest<CreatePostResponse>(
            method = HttpMethod.PATCH,
            path = "/api/v2/post",
            headers = emptyMap(),
            files = mapOf("media" to request.media),
            fields = formFields
        )
        // A successful HTTP call can still carry a non-OK API status
        val mappedResponse = if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(
                error = ErrorResponse(Failure.ServerError, response.data.error?.message, null),
                data = null
            )
        } else {
            response
        }
        emit(mappedResponse)
    } catch (e: Exception) {
        // Every exception thrown in the try block is reported as ParsingError, keeping the
        // exception and its message.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
