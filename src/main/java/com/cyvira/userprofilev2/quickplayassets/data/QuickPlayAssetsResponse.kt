/*
 * Wraps the quick-play assets API reply, whose data is optional and whose error and status default
 * to a new NostraApiError and NOSTRA_UNKNOWN.
 */
package com.cyvira.userprofilev2.quickplayassets.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayAssetsResponse(
    val data: QuickPlayAssetsData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
