package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.conversationlist.data.model.FetchConversationsResponse
import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Concrete implementation of the [ConversationRepository] interface.
 *
 * This class manages the data layer for conversations, coordinating network requests
 * through [NetworkRequestHandler] and encapsulating the outcome in [Result] types.
 *
 * State:
 * - All public methods return [Flow] or perform suspend operations that emit
 *   [Result.Success] or [Result.Error] based on the outcome of the network request.
 * - The [Result.Error] wrapper provides a consistent way to propagate failures
 *   (e.g., parsing errors, server-side failures) to callers.
 */
class ConversationRepositoryImpl(
    val networkRequestHandler: NetworkRequestHandler
) : ConversationRepository {

    // Retrieves a list of conversations based on the provided filters.
    override suspend fun getConversations(
        conversationType: ConversationType,
        pageNo: Int
    ): Result<*> {
        // Any exception thrown while building the request, fetching or casting the payload is
        // caught below, so this method never throws to its caller.
        try {
            // Prepare query parameters from local method arguments
            val queryParams = mapOf(
                "page_no" to pageNo.toString(),
                "conversation_type" to conversationType.toString()
            )

            // The blocking fetch runs on the IO dispatcher, so callers may invoke this from the
            // main thread.
            val response = withContext(Dispatchers.IO) {
                networkRequestHandler.fetchConversationsRequest(
                    header = emptyMap(), // No custom headers
                    queryParams = queryParams
                )
            }

            // Inspect Success payload for application-level errors
            if (response is Result.Success<*> && (response.data as FetchConversationsResponse).status != NostraApiStatus.NOSTRA_OK) {
                // A successful HTTP result whose payload status is not NOSTRA_OK is still reported
                // as a failure, carrying the server's error message, which may be null.
                return Result.Error(
                    error = ErrorResponse(
                        failure = Failure.ServerError,
                        message = (response.data as FetchConversationsResponse).error?.message,
                        exception = null
                    ),
                    cache = null
                )
            }

            // Error results from the handler, and successful ones with NOSTRA_OK, pass through
            // unchanged.
            return response

        } catch (e: Exception) {
            // Every caught exception is labelled ParsingError, including network or cast failures,
            // so callers cannot tell these apart by failure type alone.
            val errorResponse = ErrorResponse(
                failure = Failure.ParsingError,
                message = e.message,
                exception = e
            )
            return Result.Error(errorResponse, cache = null)
        }
    }

    // Retrieves conversation details using a specific conversation ID.
    override fun getConversationDetails(conversationId: String): Flow<Result<*>> = flow {
        // The handler's flow is only collected when this flow is, so no request starts until a
        // collector subscribes.
        emitAll(
            networkRequestHandler.fetchConversationDetailsRequest(
                header = emptyMap(),
                queryParams = emptyMap(),
                conversationId
            )
        )
    }

    // Retrieves chat history using conversation ID and page number.
    override fun getChatHistory(pageNo: Int, conversationId: String): Flow<Result<*>> = flow {
        // The page number is sent as its decimal string, for example page 2 becomes "2".
        emitAll(
            networkRequestHandler.fetchChatHistoryRequest(
                header = emptyMap(), // No custom headers
                queryParams = mapOf(
                    "nostra_conversation_id" to conversationId,
                    "page_no" to pageNo.toString()
                )
            )
        )
    }

    // Handles a user's action on a chat invite using conversation ID and userId.
    override fun handleChatInviteAction(
        conversationId: String,
        inviteState: InviteState,
        userId: String
    ): Flow<Result<*>> = flow {
        emitAll(
            networkRequestHandler.handleChatInviteActionRequest(
                header = emptyMap(), // No custom headers
                queryParams = emptyMap(),
                nostraConversationId = conversationId,
                inviteState = inviteState,
                nostraUid = userId
            )
        )
    }
}
