/*
 * Sends one reaction change as a flow: it emits Loading, builds a ReactionRequest from the post,
 * comment and reply ids, runs the repository call on the IO dispatcher, then emits one final
 * Result. An HTTP success that carries a non-OK API status and any thrown exception are both
 * turned into Result.Error, so collectors see Loading followed by a single terminal value.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.reactions.ReactionRequest
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AddReactionCollector(
    private val reaction: Reaction?,
    private val postId: String?,
    private val commentId: String?,
    private val replyId: String?,
    private val repository: CommunityRepositoryImpl
) {

    suspend operator fun invoke(collector: FlowCollector<Result<ReactionResponse>>) {
        collector.emit(Result.Loading)

        // The last argument is true only when a reaction is given; a null reaction sends the same
        // ids with false.
        val request = ReactionRequest(
            reaction,
            postId,
            commentId,
            replyId,
            reaction != null
        )

        val finalResult: Result<ReactionResponse> = try {
            val result = withContext(Dispatchers.IO) {
                repository.addReactionRequest(
                    emptyMap(),
                    emptyMap(),
                    request
                )
            }

            // A successful HTTP call can still carry a non-OK API status
            if (result is Result.Success &&
                result.data.status != NostraApiStatus.NOSTRA_OK
            ) {
                Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        result.data.error?.message,
                        null
                    ),
                    null
                )
            } else result
        } catch (e: Exception) {
            // Any exception from the call, not only a parsing one, is reported as ParsingError
            // with the exception's message.
            Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null)
        }

        collector.emit(finalResult)
    }
}
