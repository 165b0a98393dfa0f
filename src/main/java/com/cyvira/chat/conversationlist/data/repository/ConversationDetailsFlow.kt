/*
 * Turns the conversation-details request for one conversation id into a stream of states: Loading
 * first, then one Success or Error. The HTTP call runs on the IO dispatcher through the
 * repository's request handler. A transport success still becomes an error unless the body's
 * status field matches the expected value.
 */
package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.presentation.conversation.models.ConversationDetailsRequest
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<ConversationDetailsResponse>>.fetchConversationDetails(
    repository: ConversationRepositoryImpl,
    conversationId: String
) {
    emit(Result.Loading)
    try {
        // Make the API call
        val response = withContext(Dispatchers.IO) {
            repository.networkRequestHandler.requestConversationDetails(
                headers = emptyMap(),
                queryParams = emptyMap(),
                request = ConversationDetailsRequest(conversationId)
            )
        }
        // A successful call only counts when the server reports NOSTRA_OK
        val result: Result<ConversationDetailsResponse> = if (response is Result.Success) {
            if (response.data.status != "NOSTRA_OK") {
                Result.Error(ErrorResponse(Failure.ServerError, response.data.error?.message, null), null)
            } else {
                response
            }
        } else {
            // Any non-Success result from the handler is replaced by a generic ServerError, so its
            // own failure details are dropped.
            Result.Error(ErrorResponse(Failure.ServerError, "Something went wrong!", null), null)
        }
        emit(result)
    } catch (e: Exception) {
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
