/*
 * Builds a cold flow that asks the network handler for the number of group invites and emits
 * exactly one Result. A success whose payload status is not NOSTRA_OK becomes a ServerError
 * carrying the payload's error message, and any exception from the request becomes a ParsingError.
 * ConversationRepositoryImpl.fetchGroupInvitesCount returns this flow and passes itself in so the
 * handler can be reached.
 */
package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.conversationlist.data.model.FetchGroupInvitesCountResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is requested until the flow is collected, and each collection sends a new request.
 */
internal fun fetchGroupInvitesCountFlow(
    conversationRepositoryImpl: ConversationRepositoryImpl
): Flow<Result<FetchGroupInvitesCountResponse>> = flow {
    val outcome: Result<FetchGroupInvitesCountResponse> = try {
        // The request itself switches to the IO dispatcher
        val domain = "connect-api.example"
        val result = conversationRepositoryImpl.networkRequestHandler.request<FetchGroupInvitesCountResponse>(
            method = HttpMethod.GET,
            host = domain,
            path = "api/v2/chat/group/invited-conversation-count",
            headers = emptyMap(),
            queryParams = emptyMap(),
            body = null,
        )
        // Inspect Success payload for application-level errors
        val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK){
            Result.Error(
                ErrorResponse(
                    failure = Failure.ServerError,
                    message = result.data.error?.message,
                    exception = null
                ),
                null
            )
        } else result

        finalResult
    } catch (e: Exception) {
        // Only the request and payload inspection are covered here; emit runs once, outside the try.
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e
                ),
                null
            )
    }
    // Emitting outside the try lets exceptions thrown by the collector propagate instead of being
    // wrapped as an error result.
    emit(outcome)
}
