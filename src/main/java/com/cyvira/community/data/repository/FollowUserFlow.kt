/*
 * Sends a follow request for one user and reports its progress to a flow collector. It emits
 * Loading, then POSTs the followed user's id, and turns a successful reply with a non-OK status
 * into an error before emitting the final result.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.FollowUserRequest
import com.cyvira.community.data.model.feed.FollowUserResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CommunityRepositoryImpl.followUserFlow(
    collector: FlowCollector<Result<FollowUserResponse>>,
    userId: String
) {
    // Loading goes out before the request suspends, so collectors see progress first.
    collector.emit(Result.Loading)

    val path = "app/v2/users/follow"
    val body = FollowUserRequest(followedUserId = userId)

    val result = networkRequestHandler.request<FollowUserResponse>(
        method = HttpMethod.POST,
        host = "leaderboard.api.example",
        path = path,
        body = body,
        headers = emptyMap(),
        queryParams = emptyMap()
    ).let { response ->
        // A successful call whose status is not NOSTRA_OK is reported as a server error
        if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
            // Only the response body's error message is kept; the other arguments are null.
            Result.Error(
                ErrorResponse(
                    Failure.ServerError,
                    response.data.error?.message,
                    null
                ),
                null
            )
        } else {
            response
        }
    }

    // This is the only value emitted after Loading: either the unchanged response or the built
    // error.
    collector.emit(result)
}
