package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import com.cyvira.userprofilev2.settings.data.model.SetDataPracticesRequestBody

/**
 * One POST to the data-practices update path; the headers and form params maps are copied onto the
 * request as given, and an empty map adds nothing.
 */
internal class SetDataPracticesRequestCall(
    private val headers: Map<String, String>,
    private val formParams: Map<String, String>,
    private val requestBody: SetDataPracticesRequestBody,
    private val requestHandler: NetworkRequestHandler,
) {

    suspend operator fun invoke(): Result<FetchDataPracticesResponse> =
        requestHandler.request<FetchDataPracticesResponse>(
            method = HttpMethod.POST,
            host = "api.service.example",
            path = "api/v2/user/data-practices/update",
            headers = headers,
            queryParams = formParams,
            body = requestBody.request
        )
}
