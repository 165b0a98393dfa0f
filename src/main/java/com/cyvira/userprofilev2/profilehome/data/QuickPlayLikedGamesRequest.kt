package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse

/**
 * POST api/v2/quick-play/getLikedPosts with the paging body; every outcome is a Result.
 */
internal suspend fun requestQuickPlayLikedGames(
    httpClient: NetworkRequestHandler,
    body: LinkedHashMap<String, Any?>,
    headers: Map<String, String>,
    queryParameters: Map<String, Any?>,
): Result<QuickPlayListingGamesResponse> =
    httpClient.request<QuickPlayListingGamesResponse>(
        method = HttpMethod.POST,
        host = "connect-api.selrofen.com",
        path = "api/v2/quick-play/getLikedPosts",
        headers = headers,
        queryParams = queryParameters.filterValues { it != null }.mapValues { it.value.toString() },
        body = body
    )
