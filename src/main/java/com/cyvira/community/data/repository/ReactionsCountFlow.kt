/*
 * Emits Loading, then one result for a post's reaction count, fetched on the IO dispatcher with
 * the post id as the only query parameter.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.reactions.ReactionsCountResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<ReactionsCountResponse>>.collectReactionsCount(postId: String, repository: CommunityRepositoryImpl) {
    // Emitted before any network work, so collectors can show progress at once.
    emit(Result.Loading)
    val queryParams: MutableMap<String, String> = LinkedHashMap()
    queryParams["post_id"] = postId
    try {
        emit(
            withContext(Dispatchers.IO) {
                repository.networkRequestHandler.requestReactionsCount(
                    mapOf(),
                    queryParams
                )
            }.let {
                // An HTTP success whose body status is not NOSTRA_OK becomes a ServerError
                // carrying the body's error message; other results pass through unchanged.
                if (it is Result.Success && it.data.status !== NostraApiStatus.NOSTRA_OK) {
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ServerError,
                            message = it.data.error?.message,
                            exception = null
                        ),
                        data = null
                    )
                } else {
                    it
                }
            }
        )
    } catch (e: Exception) {
        // Any exception thrown in the try block is emitted as a ParsingError with the original
        // exception attached, instead of being rethrown.
        emit(
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e
                ),
                data = null
            )
        )
    }
}
