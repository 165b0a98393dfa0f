package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityResponse

/**
 * GET /api/v2/activities/public for another user's activity history.
 */
internal class FetchPublicProfileActivitiesRequest(
    private val headers: Map<String, String>,
    private val queryParams: LinkedHashMap<String, String>,
    private val handler: NetworkRequestHandler,
) {
    /**
     * Executes the request.
     *
     * @return A [Result] with the parsed response on success or an error on failure.
     */
    suspend fun execute(): Result<ProfileActivityResponse> =
        handler.request<ProfileActivityResponse>(
            method = HttpMethod.GET,
            host = "connect-api.example",
            path = "/api/v2/activities/public",
            headers = headers,
            queryParams = queryParams
        )
}
