/*
 * Serializable payload with a single avatar string.
 */
package com.cyvira.surface.art.fullscreen.data.model

import kotlinx.serialization.Serializable

/**
 * avatar has no default, so decoding fails without it.
 */
@Serializable
data class EditProfilePictureRequest(
    val avatar: String
)
