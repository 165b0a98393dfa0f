/*
 * Serializable reply to a profile-picture edit; every field has a default, so missing keys still
 * decode, and error defaults to a fresh NostraApiError.
 */
package com.cyvira.surface.art.fullscreen.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class EditProfilePictureResponse(
    val data: EditProfileData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError()
)
