/*
 * Serializable payload holding one avatarId string.
 */
package com.cyvira.surface.art.fullscreen.data.model

import kotlinx.serialization.Serializable

/**
 * avatarId has no default, so decoding requires it.
 */
@Serializable
data class DeleteAvatarRequest(
    val avatarId: String
)
