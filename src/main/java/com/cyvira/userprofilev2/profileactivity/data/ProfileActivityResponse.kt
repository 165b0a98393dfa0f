/*
 * Holds one profile-activity API reply, decoded by kotlinx.serialization.
 */
package com.cyvira.userprofilev2.profileactivity.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to defaults: null data, a new NostraApiError and status NOSTRA_UNKNOWN.
 */
@Serializable
data class ProfileActivityResponse(
    val data: ProfileActivityResponseData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
