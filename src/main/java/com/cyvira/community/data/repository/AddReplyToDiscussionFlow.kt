/*
 * Posts a reply to a discussion, optionally under a parent reply, and emits Loading followed by
 * exactly one result to the collector. The request goes through the repository's shared network
 * handler; a success whose API status is not OK is turned into a ServerError carrying the
 * response's error message, and any other result is passed through unchanged.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.presentation.ui.discussions.data.AddReplyToDiscussionRequest
import com.cyvira.community.presentation.ui.discussions.data.AddReplyToDiscussionResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal class AddReplyToDiscussionFlow(
    private val discussionId: String,
    private val parentId: String?,
    private val content: String,
    private val repository: CommunityRepositoryImpl
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<AddReplyToDiscussionResponse>>
    ) {
        // Loading is emitted before the request starts, so collectors see it while the POST is in
        // flight.
        collector.emit(Result.Loading)
        // A null parentId is passed through as a null parentReplyId.
        val request = AddReplyToDiscussionRequest(
            postId = discussionId,
            parentReplyId = parentId,
            content = content
        )
        val result =
            repository.networkRequestHandler.request<AddReplyToDiscussionResponse>(
                method = HttpMethod.POST,
                headers = emptyMap(),
                queryParams = emptyMap(),
                path = "api/v2/discussion/reply",
                body = request
            )

        // A successful call whose API status is not OK is reported as a server error.
        val response = ((result as? Result.Success)?.data?.takeIf {
            it.status != NostraApiStatus.NOSTRA_OK
        })?.let { response ->
            Result.Error(
                ErrorResponse(Failure.ServerError, response.error?.message, null),
                null
            )
        } ?: result
        collector.emit(response)
    }
}
