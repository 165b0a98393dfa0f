/*
 * Serializable pair of optional avatar and displayName strings, each null when absent.
 */
package com.cyvira.surface.art.fullscreen.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EditProfileData(
    val avatar: String? = null,
    val displayName: String? = null,
)
