/*
 * Holds an avatar id and URL for kotlinx serialization and Firebase.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName

import kotlinx.serialization.Serializable

@Serializable
data class SurfaceArtAvatarContent(
    @get:PropertyName("avatarId")
    @set:PropertyName("avatarId")
    var surfaceArtAvatarId: String? = null,
    @get:PropertyName("avatarUrl")
    @set:PropertyName("avatarUrl")
    var surfaceArtAvatarUrl: String? = null
)
