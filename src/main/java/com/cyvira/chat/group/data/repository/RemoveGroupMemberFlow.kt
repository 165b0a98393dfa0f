/*
 * Emits Result.Loading, then sends the remove-member request through executeRemoveGroupMember with
 * the repository's networkRequestHandler and emits one outcome. A Success whose payload status is
 * not NOSTRA_OK becomes a ServerError, other results pass through unchanged, and a thrown
 * exception is emitted as a ParsingError.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.RemoveGroupMemberRequest
import com.cyvira.chat.group.data.model.RemoveGroupMemberResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Emits a loading state, then the result of removing a member from a group.
 */
internal fun removeGroupMemberFlow(
    groupId: String,
    memberId: String,
    repository: GroupRepositoryImpl
): Flow<Result<RemoveGroupMemberResponse>> = flow {
    // Emit loading state first
    emit(Result.Loading)
    
    // Prepare the request
    val request = RemoveGroupMemberRequest(
        conversationId = groupId,
        memberUserId = memberId
    )
    
    try {
        // Execute the network call on the IO dispatcher
        val result = repository.networkRequestHandler.let { requestHandler ->
            withContext(Dispatchers.IO) {
                // Only the request runs inside withContext, and emit stays outside it, because a
                // flow builder may not emit from a different coroutine context.
                executeRemoveGroupMember(
                    headers = emptyMap(),
                    parameters = emptyMap(),
                    body = request,
                    requestHandler = requestHandler
                )
            }
        }
        
        // Check if the response contains an error status
        val finalResult = when (result) {
            is Result.Success -> {
                // A 2xx response alone does not mean the member was removed. A payload whose
                // status differs from NOSTRA_OK becomes an Error carrying the server's error
                // message, or null when error is absent.
                if (result.data.status != NostraApiStatus.NOSTRA_OK) {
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
            }
            else -> result
        }
        
        // Non-Success results from the executor, such as its ParsingError or the handler's server
        // error, reach collectors as they are.
        emit(finalResult)
        
    } catch (ex: Exception) {
        // Every exception raised while sending or parsing is reported as ParsingError, keeping its
        // message and the exception as the cause.
        emit(
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    ex.message,
                    ex
                ),
                null
            )
        )
    }
}
