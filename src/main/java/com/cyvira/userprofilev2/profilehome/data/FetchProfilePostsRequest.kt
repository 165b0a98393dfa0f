package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

/**
 * Runs one GET against a fixed host; every outcome, including transport and parse failures, is
 * returned as a Result.
 */
internal class FetchProfilePostsRequest(
    private val path: String,
    private val headers: Map<String, String>,
    private val queryParams: LinkedHashMap<String, String>,
    private val handler: NetworkRequestHandler
) {
    /**
     * Executes the request.
     *
     * @return A [Result] with the parsed response on success or an error on failure.
     */
    suspend fun execute(): Result<FetchPostsResponse> =
        handler.request<FetchPostsResponse>(
            method = HttpMethod.GET,
            host = "connect-api.example",
            path = path,
            headers = headers,
            queryParams = queryParams
        )
}
