/*
 * Emits the delete-post outcome for one post id into a flow, Loading first and then a single
 * Result. The id travels as the post_id query parameter, and the call runs on the IO dispatcher. A
 * Success with a non-OK body status is turned into a ServerError carrying the body's error
 * message.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.post.DeletePostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<DeletePostResponse>>.deletePostFlow(
    repository: ProfileRepositoryImpl,
    postId: String
) {
    emit(Result.Loading)
    try {
        val result = withContext(Dispatchers.IO) {
            deletePostRequest(
                headers = emptyMap(),
                queryParams = mapOf("post_id" to postId),
                networkRequestHandler = repository.networkRequestHandler
            )
        }

        val validatedResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.msg, null), null)
        } else {
            result
        }
        emit(validatedResult)
    } catch (e: Exception) {
        // Exceptions thrown by the request or by the dispatcher switch end the flow with a
        // ParsingError instead of reaching the collector.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
