package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityResponse

/**
 * Fetches private profile activities with a GET request and returns either the parsed body or an
 * error result. It never throws; request failures, parse failures and error statuses all come back
 * as Result.Error.
 */
public object FetchActivitiesRequest {
    internal suspend fun fetchActivities(
        headers: Map<String, String>,
        queryParams: LinkedHashMap<String, String>,
        handler: NetworkRequestHandler
    ): Result<ProfileActivityResponse> =
        handler.request<ProfileActivityResponse>(
            method = HttpMethod.GET,
            host = "connect-api.example",
            path = "/api/v2/activities/private",
            headers = headers,
            queryParams = queryParams
        )
}
