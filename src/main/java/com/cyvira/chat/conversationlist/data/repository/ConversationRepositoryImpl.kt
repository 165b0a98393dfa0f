package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.conversationlist.data.model.ChatInviteActionResponse
import com.cyvira.chat.conversationlist.data.model.FetchConversationsResponse
import com.cyvira.chat.conversationlist.data.model.FetchGroupInvitesCountResponse
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsResponse
import com.cyvira.chat.presentation.conversation.models.FetchChatHistoryResponse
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
    ): Result<FetchConversationsResponse> {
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
                getConversationsRequest(
                    headers = emptyMap(), // No custom headers
                    parameters = queryParams,
                    requestHandler = networkRequestHandler
                )
            }

            // Inspect Success payload for application-level errors
            if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
                // A successful HTTP result whose payload status is not NOSTRA_OK is still reported
                // as a failure, carrying the server's error message, which may be null.
                return Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = response.data.error?.message,
                        exception = null
                    ),
                    null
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
            return Result.Error(errorResponse, null)
        }
    }

    // Retrieves conversation details using a specific conversation ID.
    override fun getConversationDetails(conversationId: String): Flow<Result<ConversationDetailsResponse>> = flow {
        // No request starts until a collector subscribes.
        fetchConversationDetails(this@ConversationRepositoryImpl, conversationId)
    }

    // Retrieves chat history using conversation ID and page number.
    override fun getChatHistory(pageNo: Int, conversationId: String): Flow<Result<FetchChatHistoryResponse>> = flow {
        // 20 messages a page; the page number is sent as its decimal string.
        emitChatHistory(pageNo, conversationId, this@ConversationRepositoryImpl)
    }

    // Handles a user's action on a chat invite using conversation ID and conversation type.
    override fun handleChatInviteAction(
        conversationId: String,
        inviteState: InviteState,
        conversationType: String
    ): Flow<Result<ChatInviteActionResponse>> = flow {
        emitAll(
            networkRequestHandler.handleChatInviteActionRequest(
                conversationId = conversationId,
                inviteState = inviteState,
                conversationType = conversationType
            )
        )
    }

    // The number of group invites waiting for the current user.
    override fun fetchGroupInvitesCount(): Flow<Result<FetchGroupInvitesCountResponse>> =
        fetchGroupInvitesCountFlow(this)
}
