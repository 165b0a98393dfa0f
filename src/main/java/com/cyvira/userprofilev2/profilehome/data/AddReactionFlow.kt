/*
 * Runs one reaction call as a flow step. It first emits Loading, then builds a ReactionRequest and
 * runs addReactionRequest on the IO dispatcher with the repository's networkRequestHandler. It
 * then emits a single final Result, with a non-OK body status or any thrown exception turned into
 * an error.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.reactions.ReactionRequest
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<ReactionResponse>>.addReactionFlow(
    reaction: Reaction?,
    targetId: String?,
    userId: String?,
    reactionKey: String?,
    repository: ProfileRepositoryImpl,
) {
    emit(Result.Loading)
    // isReactionAdded is true only when a reaction is given, so a null reaction produces a request
    // flagged false.
    val request =
        ReactionRequest(
            reaction,
            targetId,
            userId,
            reactionKey,
            isReactionAdded =
                (reaction != null),
        )
    try {
        val result =
            withContext(Dispatchers.IO) {
                addReactionRequest(
                    headers = mapOf(),
                    config = mapOf(),
                    requestBody = request,
                    networkRequestHandler = repository.networkRequestHandler,
                )
            }

        // A Success whose body status is not NOSTRA_OK becomes a ServerError carrying the body's
        // error message, which may be null; any other Result passes through unchanged.
        val finalResult =
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.msg,
                        exception = null,
                    ),
                    null,
                )
            } else {
                result
            }
        emit(finalResult)
    } catch (e: Exception) {
        // Any exception from sending or checking the call is reported as ParsingError, with its
        // message and the exception attached.
        emit(
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e,
                ),
                null,
            ),
        )
    }
}
