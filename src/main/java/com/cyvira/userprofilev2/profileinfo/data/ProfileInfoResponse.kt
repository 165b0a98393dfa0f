/*
 * Serializable response envelope that pairs optional profile data with an error object and a
 * status.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to no data, a default error and NOSTRA_UNKNOWN.
 */
@Serializable
data class ProfileInfoResponse (
    val data : ProfileInfoData? = null,
    val error : NostraApiError? = NostraApiError(),
    val status : NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
