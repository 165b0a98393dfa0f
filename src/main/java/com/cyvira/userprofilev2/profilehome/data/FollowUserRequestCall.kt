package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.feed.FollowUserRequest
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileinfo.data.FollowUserResponse

/**
 * POST app/v2/users/follow with the given request as JSON body; every outcome is a Result.
 */
internal suspend fun followUserRequest(networkRequestHandler: NetworkRequestHandler, followUserRequest: FollowUserRequest): Result<FollowUserResponse> =
    networkRequestHandler.request<FollowUserResponse>(
        method = HttpMethod.POST,
        host = "leaderboard.api.example",
        path = "app/v2/users/follow",
        headers = emptyMap(),
        queryParams = emptyMap(),
        body = followUserRequest
    )
