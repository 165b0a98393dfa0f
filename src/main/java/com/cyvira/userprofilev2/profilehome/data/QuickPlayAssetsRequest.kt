package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAssetsResponse
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayAssetAndVideoRequest

/**
 * POST to the given quick-play endpoint with the paging body; every outcome is a Result.
 */
internal suspend fun quickPlayAssetsRequest(
  endpoint: String,
  headers: Map<String, String>,
  queryParams: Map<String, String>,
  requestBody: QuickPlayAssetAndVideoRequest,
  requestHandler: NetworkRequestHandler
): Result<QuickPlayAssetsResponse> =
  requestHandler.request<QuickPlayAssetsResponse>(
    method = HttpMethod.POST,
    host = "connect-api.selrofen.com",
    path = endpoint,
    headers = headers,
    queryParams = queryParams,
    body = requestBody
  )
