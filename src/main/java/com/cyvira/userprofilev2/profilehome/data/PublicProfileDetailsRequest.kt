package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileinfo.data.ProfileInfoResponse

/**
 * GET /app/users/publicOverview for another user's profile (profileUserId in the query).
 */
internal suspend fun requestPublicProfileDetails(
    networkRequestHandler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: Map<String, String>
): Result<ProfileInfoResponse> =
    networkRequestHandler.request<ProfileInfoResponse>(
        method = HttpMethod.GET,
        host = "leaderboard.api.glance.inmobi.com",
        path = "/app/users/publicOverview",
        headers = headers,
        queryParams = queryParams
    )
