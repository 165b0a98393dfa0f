/*
 * Serializable wrapper pairing a Google user profile with an optional error and a status, where
 * every field has a default when absent.
 */
package com.cyvira.common.data.compliance

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * The primary constructor leaves status NOSTRA_UNKNOWN unless given, so only the secondary
 * constructor marks success.
 */
@Serializable
data class UserProfileGoogleResponse(
    val data: UserProfileGoogle = UserProfileGoogle(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) {
    // A response built locally from loaded data counts as successful
    constructor(data: UserProfileGoogle) : this(data, NostraApiError(), NostraApiStatus.NOSTRA_OK)
}
