package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideoRequest
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideosResponse

/**
 * POST to the given quick-play videos path with the paging body; every outcome is a Result.
 */
internal suspend fun requestQuickPlayVideos(
    path: String,
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    requestBody: QuickPlayVideoRequest,
    networkRequestHandler: NetworkRequestHandler
): Result<QuickPlayVideosResponse> =
    networkRequestHandler.request<QuickPlayVideosResponse>(
        method = HttpMethod.POST,
        host = "connect-api.example",
        path = path,
        headers = headers,
        queryParams = queryParams,
        body = requestBody
    )
