package com.cyvira.community.data.repository

import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.community.data.model.comment.AddReplyRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts a reply (text or sticker) under a comment and emits exactly one result; unlike
 * AddReplyToDiscussionFlow it emits no Loading first.
 */
internal class AddReplyFlow(
    private val commentId: String,
    private val commentText: String?,
    private val stickerUrl: String?,
    private val repository: CommunityRepositoryImpl
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<AddCommentResponse>>
    ) {
        val result =
            repository.networkRequestHandler.request<AddCommentResponse>(
                method = HttpMethod.POST,
                headers = emptyMap(),
                queryParams = emptyMap(),
                path = "api/v2/comment/reply",
                body = AddReplyRequest(
                    commentId = commentId,
                    commentText = commentText,
                    stickerUrl = stickerUrl
                )
            )

        // A successful call whose API status is not OK is reported as a server error.
        val response = ((result as? Result.Success)?.data?.takeIf {
            // Only a Success whose body status differs from NOSTRA_OK becomes an Error; an Error
            // passes through unchanged, as does a Success with null data.
            it.status != NostraApiStatus.NOSTRA_OK
        })?.let { response ->
            Result.Error(
                ErrorResponse(Failure.ServerError, response.error?.message, null),
                null
            )
        } ?: result
        // The collector receives this single value and nothing more.
        collector.emit(response)
    }
}
