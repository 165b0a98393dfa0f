package com.cyvira.community.data.model.feed

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The top-level data model for the fetch posts API response.
 */
@Serializable
data class FetchPostsResponse(
    @SerialName("data")
    val data: FetchPostsData? = null,
    @SerialName("error")
    val error: NostraApiError? = NostraApiError(),
    @SerialName("status")
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
