package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.GroupDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GroupRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) {

    /**
     * Returns a fixed string and makes no request.
     */
    suspend fun fetchGroupInvites(): String {
        return "fetchGroupInvites"
    }

    suspend fun fetchGroupDetails(conversationId: String): Flow<Result<GroupDetailsResponse>> = flow {
        // Collectors always get Loading first, then exactly one Success or Error.
        emit(Result.Loading)
        try {
            var result = networkRequestHandler.request<GroupDetailsResponse>(
                HttpMethod.GET,
                "connect-api.chatservice.example",
                "api/v2/chat/group/fetch-group-details",
                queryParams = mapOf(
                    "conversation_id" to conversationId
                )
            )
            // A successful call can still carry a non-OK API status
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The server's error message is kept, or null when the body has no error. The
                // failure is always ServerError, whatever the status.
                result = Result.Error(
                    ErrorResponse(Failure.ServerError, result.data.error?.message, null),
                    null
                )
            }
            emit(result)
        } catch (e: Exception) {
            // Any exception thrown while requesting or parsing, including a network failure, is
            // reported as ParsingError, and the exception is kept as the cause.
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }
}
