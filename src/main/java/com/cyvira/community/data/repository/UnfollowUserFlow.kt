/*
 * Runs the unfollow request on the IO dispatcher and reports progress through the caller's emit
 * callback: Loading first, then one final result. An HTTP success whose payload status is not the
 * OK status becomes a ServerError carrying the payload's error message, so callers never receive a
 * Success with a failed status.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.UnfollowUserRequest
import com.cyvira.community.data.model.feed.UnfollowUserResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommunityRepositoryImpl.unfollowUserFlow(
    userId: String,
    emit: suspend (Result<UnfollowUserResponse>) -> Unit,
) {
    emit(Result.Loading)
    val response = withContext(Dispatchers.IO) {
        performUnfollowUserRequest(
            headers = emptyMap(),
            queryParams = emptyMap(),
            body = UnfollowUserRequest(unfollowedUserId = userId),
            networkRequestHandler = networkRequestHandler,
        )
    }
    // Error results pass through unchanged; only a Success is checked against the payload status.
    val result = if (
        response is Result.Success &&
        response.data.status != NostraApiStatus.NOSTRA_OK
    ) {
        Result.Error(
            error = ErrorResponse(
                failure = Failure.ServerError,
                message = response.data.error?.message
            )
        )
    } else response
    emit(result)
}
