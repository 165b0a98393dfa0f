package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.followersfollowing.data.FetchFollowersResponse

/**
 * Performs one GET for the followers list and maps every outcome to a Result: a decoded body with
 * response headers, a parsing error, or whatever the handler returns for thrown exceptions, 401
 * and other non-success statuses.
 */
internal suspend fun fetchFollowers(
    headers: Map<String, String>,
    queryParams: LinkedHashMap<String, Any?>,
    networkRequestHandler: NetworkRequestHandler,
): Result<FetchFollowersResponse> =
    networkRequestHandler.request<FetchFollowersResponse>(
        method = HttpMethod.GET,
        host = "api.backend.example",
        path = "app/users/followers",
        headers = headers,
        queryParams = queryParams.filterValues { it != null }.mapValues { it.value.toString() }
    )
