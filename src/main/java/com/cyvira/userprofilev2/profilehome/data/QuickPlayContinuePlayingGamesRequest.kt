package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse

/**
 * POST api/v2/quick-play/getContinuePlayingPosts with the paging body.
 */
internal class QuickPlayContinuePlayingGamesRequest(
    private val handler: NetworkRequestHandler,
    private val body: LinkedHashMap<String, Any?>,
    private val headers: Map<String, String>,
    private val params: Map<String, String?>,
) {

    companion object {
        private val HTTP_METHOD = HttpMethod.POST
        private const val HOST = "connect-api.selrofen.com"
        private const val PATH = "api/v2/quick-play/getContinuePlayingPosts"
    }

    /**
     * Every failure path returns a Result instead of throwing, so callers only branch on
     * Result.Error versus success.
     */
    suspend operator fun invoke(): Result<QuickPlayListingGamesResponse> =
        handler.request<QuickPlayListingGamesResponse>(
            method = HTTP_METHOD,
            host = HOST,
            path = PATH,
            headers = headers,
            queryParams = params.filterValues { it != null }.mapValues { it.value.toString() },
            body = body
        )
}
