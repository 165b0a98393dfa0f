package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileinfo.data.ProfileInfoResponse

/**
 * Sends a GET for the user overview and maps every outcome to a Result, so network, parsing and
 * HTTP failures come back as Result.Error instead of being thrown.
 */
internal suspend fun NetworkRequestHandler.fetchOverview(
    headers: Map<String, String>,
    queryParams: Map<String, String>
): Result<ProfileInfoResponse> =
    request<ProfileInfoResponse>(
        method = HttpMethod.GET,
        host = "leaderboard.api.example",
        path = "/app/users/overview",
        headers = headers,
        queryParams = queryParams
    )
