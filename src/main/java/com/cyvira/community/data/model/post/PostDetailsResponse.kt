/*
 * Serializable response wrapping PostDetailsData; absent fields default to empty data, a default
 * error and NOSTRA_UNKNOWN status.
 */
package com.cyvira.community.data.model.post

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class PostDetailsResponse(
    val data: PostDetailsData = PostDetailsData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
