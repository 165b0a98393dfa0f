package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGamesResponse
import kotlinx.coroutines.CoroutineScope

/**
 * POST api/v2/quick-play/getProfileGamesSection; every outcome is a Result.
 */
internal class GetQuickPlayGamesRequest(
    private val headers: Map<String, String>,
    private val queryParams: Map<String, String>,
    private val handler: NetworkRequestHandler,
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<QuickPlayGamesResponse> =
        handler.request<QuickPlayGamesResponse>(
            method = HttpMethod.POST,
            host = "backend.example",
            path = "api/v2/quick-play/getProfileGamesSection",
            headers = headers,
            queryParams = queryParams
        )
}
