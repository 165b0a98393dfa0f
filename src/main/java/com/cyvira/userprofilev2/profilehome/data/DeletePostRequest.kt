package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.post.DeletePostResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

/**
 * Sends DELETE api/v2/post with the given query (post_id); every outcome comes back as a Result.
 */
internal suspend fun deletePostRequest(
    headers: Map<String, String>,
    queryParams: Map<String, String>,
    networkRequestHandler: NetworkRequestHandler
): Result<DeletePostResponse> =
    networkRequestHandler.request<DeletePostResponse>(
        method = HttpMethod.DELETE,
        host = "connect-api.example",
        path = "api/v2/post",
        headers = headers,
        queryParams = queryParams
    )
