package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse

/**
 * Every failure path returns Result.Error and nothing is thrown, so callers only branch on the
 * Result.
 */
internal suspend fun <T> NetworkRequestHandler.quickPlayFavouriteGamesRequest(
    body: T,
    headers: Map<String, String>,
    queryParams: Map<String, String> = emptyMap(),
): Result<QuickPlayListingGamesResponse> =
    request<QuickPlayListingGamesResponse>(
        method = HttpMethod.POST,
        host = "connect-api.platform.example",
        path = "api/v2/quick-play/getSavedQuickPlayPosts",
        headers = headers,
        queryParams = queryParams,
        body = body
    )
