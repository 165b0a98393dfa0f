/*
 * Wraps the community page with an optional error; status becomes NOSTRA_UNKNOWN when its key is
 * absent.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class CommunityResponse(
    val data: CommunityData = CommunityData(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
