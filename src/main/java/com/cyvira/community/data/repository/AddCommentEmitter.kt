package com.cyvira.community.data.repository

import com.cyvira.community.data.model.comment.AddCommentRequest
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Emits exactly one result for adding a comment; the request runs on the IO dispatcher and the
 * emit happens back on the collector's context.
 */
internal suspend inline fun FlowCollector<Result<AddCommentResponse>>.emitAddComment(
    postId: String,
    text: String?,
    sticker: String?,
    communityRepository: CommunityRepositoryImpl
) {
    emit(
        withContext(Dispatchers.IO) {
            // Sends no extra headers or query parameters, only the comment body built from post,
            // text and sticker.
            addCommentRequestCall(
                emptyMap(),
                emptyMap(),
                AddCommentRequest(postId, text, sticker),
                communityRepository.networkRequestHandler
            )
        }.let { result ->
            // A successful call whose body reports a non-OK status becomes a server error
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The error carries no headers and no exception, only the message from the body's
                // error field, which may be null.
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.message,
                        exception = null
                    ),
                    null
                )
            } else result
        })
}
