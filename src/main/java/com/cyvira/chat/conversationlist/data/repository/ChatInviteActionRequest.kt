/*
 * Builds a cold Flow that posts the invite answer each time it is collected and maps the reply's
 * status, and any thrown exception, into the Result stream.
 */
package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.conversationlist.data.model.ChatInviteActionRequest
import com.cyvira.chat.conversationlist.data.model.ChatInviteActionResponse
import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sends the invitee's answer to a chat invite. Emits Loading, then one Success or Error; a reply
 * whose status is not NOSTRA_OK is an Error carrying the server's message.
 */
internal fun NetworkRequestHandler.handleChatInviteActionRequest(
    conversationId: String,
    inviteState: InviteState,
    conversationType: String
): Flow<Result<ChatInviteActionResponse>> = flow {
    emit(Result.Loading)
    try {
        val result = request<ChatInviteActionResponse>(
            method = HttpMethod.POST,
            host = "connect-api.example",
            path = "api/v2/chat/invite-action",
            body = ChatInviteActionRequest(conversationId, inviteState, conversationType)
        )
        // A Success whose status is not NOSTRA_OK becomes a ServerError that still carries the
        // decoded body; a body without a status decodes to NOSTRA_UNKNOWN and so ends here as an
        // Error. Other results from request pass through unchanged.
        emit(
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.message, null), result.data)
            } else result
        )
    } catch (e: Exception) {
        // Any exception from the request is reported as a ParsingError with its message and cause,
        // after Loading has already been emitted.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
