/*
 * Wraps one group-edit request in a cold flow that a caller collects to drive screen state.
 * Nothing is sent until collection starts, and failures reach the collector as Result.Error
 * values.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.EditGroupRequest
import com.cyvira.chat.group.data.model.GroupDetailsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits loading, then the result of the multipart PATCH that updates a group's name and photo.
 * A successful response whose status is not OK is turned into a server error.
 */
internal class UpdateGroupDetailsFlow(
    private val request: EditGroupRequest,
    private val repository: GroupRepositoryImpl
) {

    /**
     * Each collection runs the whole block again, so collecting the returned flow twice sends two
     * PATCH calls.
     */
    fun collect(): Flow<Result<GroupDetailsResponse>> = flow {
        emit(Result.Loading)
        try {
            val fields = mapOf(
                "conversation_id" to request.conversationId,
                "group_name" to request.updatedGroupName
            )
            val files = mapOf("group_photo" to request.groupPhoto)
            val headers = emptyMap<String, String>()
            val result = repository.networkRequestHandler.multipartRequest<GroupDetailsResponse>(
                method = HttpMethod.PATCH,
                host = "connect-api.chatservice.example",
                path = "api/v2/chat/group/update-group",
                headers = headers,
                fields = fields,
                files = files
            )
            // A Success from the transport is not enough on its own: if the payload status differs
            // from NOSTRA_OK, it becomes a ServerError carrying the payload's error message, which
            // may be null.
            val notOlResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        result.data.error?.message,
                        null
                    ),
                    null
                )
            } else {
                result
            }
            emit(notOlResult)
        } catch (exception: Exception) {
            // Any exception thrown while building or sending the request is reported as
            // ParsingError, whatever its cause, with the exception kept for inspection.
            emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError, exception.message, exception
                    ),
                    null
                )
            )
        }
    }
}
