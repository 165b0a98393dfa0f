/*
 * Wraps a blocked-users page with API error and status.
 */
package com.cyvira.userprofilev2.settings.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Absent fields decode as an empty page, a default error and NOSTRA_UNKNOWN status.
 */
@Serializable
data class BlockedUserProfileResponse(
    val data: BlockedUserProfileData = BlockedUserProfileData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
)
