/*
 * Runs an invite-members call as a flow body. It emits Loading, runs the HTTP request lambda on
 * the IO dispatcher, and then emits a result. A transport-level Success becomes a ServerError when
 * the payload's status or its inner success flag reports failure. Any exception thrown while
 * building, running or emitting inside the try becomes a ParsingError.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.InviteMembersRequest
import com.cyvira.chat.group.data.model.InviteMembersResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class InviteMembersFlow(
    private val groupId: String,
    private val userIds: ArrayList<String>,
    private val repository: GroupRepositoryImpl
) : suspend (FlowCollector<Result<InviteMembersResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<InviteMembersResponse>>) {
        // Loading goes out before the request body is even built, so collectors see it before any
        // outcome.
        collector.emit(Result.Loading)
        val body = InviteMembersRequest(groupId, userIds)
        try {
            val headers = emptyMap<String, String>()
            val queryParams = emptyMap<String, String>()
            val request = InviteMembersRequestLambda(
                headers = headers,
                queryParams = queryParams,
                body = body,
                handler = repository.networkRequestHandler
            )
            // withContext passes its IO scope to the lambda as the CoroutineScope argument, which
            // keeps network I/O and decoding off the collector's dispatcher.
            val result: Result<InviteMembersResponse> = withContext(Dispatchers.IO, request)

            // A Success is turned into an error when either the API status is not OK or the
            // members data reports failure.
            if (result is Result.Success &&
                (result.data.status != NostraApiStatus.NOSTRA_OK ||
                    !result.data.data.isSuccess)
            ) {
                // The server's own error message is kept when the payload carries one; otherwise
                // the message is null.
                val errorResult = Result.Error<InviteMembersResponse>(
                    error = ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.message
                    )
                )
                collector.emit(errorResult)
            } else {
                collector.emit(result)
            }
        } catch (e: Exception) {
            // Every exception here is reported as ParsingError, whatever its cause, with the
            // original exception attached.
            val exception = ErrorResponse(
                failure = Failure.ParsingError,
                message = e.message,
                exception = e
            )
            val errorResult = Result.Error<InviteMembersResponse>(error = exception)
            collector.emit(errorResult)
        }
    }
}
