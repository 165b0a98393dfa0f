/*
 * Produces the flow body for leaving a group. It emits Loading, runs the leave-group HTTP request
 * on the IO dispatcher, then emits one outcome. Loading always reaches the collector before any
 * result.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.LeaveGroupRequest
import com.cyvira.chat.group.data.model.LeaveGroupResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class LeaveGroupFlowBlock(
    private val groupId: String,
    private val repository: GroupRepositoryImpl
) : suspend (FlowCollector<Result<LeaveGroupResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<LeaveGroupResponse>>) {
        collector.emit(Result.Loading)
        val request = LeaveGroupRequest(groupId)
        try {
            // Headers and query parameters are empty, so the request carries only the JSON
            // Content-Type and the serialized group id.
            val result: Result<LeaveGroupResponse> = withContext(
                Dispatchers.IO,
                LeaveGroupRequestBlock(
                    emptyMap(),
                    emptyMap(),
                    request,
                    repository.networkRequestHandler
                )
            )

            // A successful HTTP call can still carry a non-OK API status
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The server's error message is kept but the response headers are dropped. For
                // example, a 200 reply whose status is not NOSTRA_OK becomes a ServerError.
                val response = Result.Error<LeaveGroupResponse>(
                    ErrorResponse(Failure.ServerError, result.data.error?.message, null),
                    null
                )
                collector.emit(response)
            } else {
                collector.emit(result)
            }
        } catch (e: Exception) {
            // Any exception that escapes the request is reported as a ParsingError that carries
            // the original exception.
            collector.emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }
}
