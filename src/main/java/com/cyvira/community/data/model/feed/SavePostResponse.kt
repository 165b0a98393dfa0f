/*
 * Decoded reply to saving a post; absent keys take defaults, so error is non-null unless sent as
 * null.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class SavePostResponse(
    val data: SavePostData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
