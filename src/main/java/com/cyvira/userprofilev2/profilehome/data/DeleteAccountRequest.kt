package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.settings.data.model.FetchDeleteAccountResponse

/**
 * Failures never throw: transport, parse, 401 and other non-2xx responses all come back as
 * Result.Error.
 */
internal suspend fun deleteAccountRequest(
    networkRequestHandler: NetworkRequestHandler,
    headers: Map<String, String>,
    queryParams: Map<String, String>,
): Result<FetchDeleteAccountResponse> =
    networkRequestHandler.request<FetchDeleteAccountResponse>(
        method = HttpMethod.GET,
        host = "backend.example",
        path = "api/v2/rtf/deleteAccount",
        headers = headers,
        queryParams = queryParams
    )
