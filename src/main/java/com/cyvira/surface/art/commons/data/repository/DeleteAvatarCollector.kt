/*
 * Runs one avatar-deletion call as a flow step: it emits Loading, sends a DELETE carrying the
 * avatar id through the repository's request handler, then emits a single final result. A
 * transport-level success is still turned into a server error unless the body's status is OK,
 * while errors and other non-success results pass through unchanged.
 */
package com.cyvira.surface.art.commons.data.repository

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.surface.art.fullscreen.data.model.DeleteAvatarRequest
import com.cyvira.surface.art.fullscreen.data.model.DeleteAvatarResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAvatarCollector(
    private val avatarId: String,
    private val repository: AiLooksRepositoryImpl
) {
    suspend fun collect(collector: FlowCollector<Result<DeleteAvatarResponse>>) {
        // Loading is emitted before the request so collectors can show progress while the suspend
        // call runs.
        collector.emit(Result.Loading)

        val result = repository.networkRequestHandler.request<DeleteAvatarResponse>(
            method = HttpMethod.DELETE,
            host = "connect-api.backend.example",
            path = "/v1/avatar",
            body = DeleteAvatarRequest(avatarId)
        )

        // Handle the result and check the 'success' field in the response
        val processedResult: Result<DeleteAvatarResponse> = when (result) {
            is Result.Success -> {
                val response = result.data
                val data = response.data
                // Error whenever the status is not OK, whether data is null or its success flag
                // is set.
                if (response.status != NostraApiStatus.NOSTRA_OK) {
                    // The body's error message is carried over and may be null.
                    val error = ErrorResponse(
                        failure = Failure.ServerError,
                        message = response.error?.message,
                    )
                    Result.Error(error)
                } else {
                    result
                }
            }
            else -> result
        }
        
        collector.emit(processedResult)
    }
}
