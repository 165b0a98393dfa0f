/*
 * Deletes one post by id through the repository's request handler and reports to a flow collector:
 * Loading first, then one final result. A transport success whose body status is not NOSTRA_OK is
 * rewritten as a server error carrying the body's error message. Any exception raised inside the
 * try is reported as a parsing error.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.post.DeletePostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

internal class DeletePostFlow(
    private val repository: CommunityRepositoryImpl,
    private val postId: String
) {
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Result<DeletePostResponse>>) {
        // Emitted before the try, so a failure while emitting Loading reaches the caller instead
        // of becoming an error result.
        collector.emit(Result.Loading)

        try {
            var networkResult = repository.networkRequestHandler.request<DeletePostResponse>(
                method = HttpMethod.DELETE,
                host = "connect-api.example",
                path = "api/v2/post",
                headers = emptyMap(),
                queryParams = mapOf("post_id" to postId)
            )

            // The error message may be null when the body carries no error.
            if (networkResult is Result.Success && networkResult.data.status != NostraApiStatus.NOSTRA_OK) {
                networkResult = Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = networkResult.data.error?.message,
                        exception = null
                    )
                )

            }

            collector.emit(networkResult)

        } catch (e: Exception) {
            // Handle any errors that might occur
            collector.emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }
}
