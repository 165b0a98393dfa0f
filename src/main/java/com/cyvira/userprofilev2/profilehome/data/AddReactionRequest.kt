package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.reactions.ReactionRequest
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

/**
 * POST api/v2/reaction with the reaction as JSON body; every outcome is a Result.
 */
internal suspend fun addReactionRequest(
    headers: Map<String, String>,
    config: Map<String, String>,
    requestBody: ReactionRequest,
    networkRequestHandler: NetworkRequestHandler,
): Result<ReactionResponse> =
    networkRequestHandler.request<ReactionResponse>(
        method = HttpMethod.POST,
        host = "connect-api.example",
        path = "api/v2/reaction",
        headers = headers,
        queryParams = config,
        body = requestBody
    )
