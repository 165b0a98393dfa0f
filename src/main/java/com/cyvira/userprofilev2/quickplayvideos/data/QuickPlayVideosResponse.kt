/*
 * Deserializes the quick-play videos reply; absent fields fall back to null data, a
 * default-constructed NostraApiError and NOSTRA_UNKNOWN status.
 */
package com.cyvira.userprofilev2.quickplayvideos.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayVideosResponse(
  val data: QuickPlayVideoData? = null,
  val error: NostraApiError? = NostraApiError(),
  val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
