/*
 * Decoded reply to removing a saved post; missing keys fall back to defaults, so status reads
 * NOSTRA_UNKNOWN when absent.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class RemoveSavedPostResponse(
    val data: RemoveSavedPostData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
