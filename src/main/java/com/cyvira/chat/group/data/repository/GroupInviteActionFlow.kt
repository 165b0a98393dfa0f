/*
 * Sends a group invite action for a conversation as a POST and exposes the outcome as a cold Flow
 * of Result values: Loading first, then one final success or error. Nothing runs until the flow is
 * collected, and each collection sends a new request.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.GroupInviteAction
import com.cyvira.chat.group.data.model.GroupInviteActionRequest
import com.cyvira.chat.group.data.model.GroupInviteActionResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun GroupRepositoryImpl.groupInviteActionFlow(
    conversationId: String,
    groupInviteAction: GroupInviteAction
): Flow<Result<GroupInviteActionResponse>> = flow {
    // Emitted before any network work so collectors can show progress.
    emit(Result.Loading)
    val requestBody = GroupInviteActionRequest(conversationId, groupInviteAction)
    try {
        val result = networkRequestHandler.request<GroupInviteActionResponse>(
            method = HttpMethod.POST,
            host = "connect-api.service.example",
            path = "api/v2/chat/group/invite-action",
            body = requestBody
        )

        // A successful HTTP call can still carry an API-level failure status
        val finalResult = when (result) {
            is Result.Success -> {
                // An HTTP success whose body status isn't NOSTRA_OK becomes a ServerError with the
                // body's error message, which may be null.
                if (result.data.status != NostraApiStatus.NOSTRA_OK) {
                    Result.Error(
                        ErrorResponse(Failure.ServerError, result.data.error?.message, null),
                        null
                    )
                } else result
            }
            else -> result
        }
        emit(finalResult)
    } catch (e: Exception) {
        // Any exception from the request or the status check is reported as a ParsingError with
        // the exception attached.
        emit(
            Result.Error(
                ErrorResponse(Failure.ParsingError, e.message, e),
                null
            )
        )
    }
}
