/*
 * Holds a shared image's description, avatar list and content size for both kotlinx serialization
 * and Firebase, which use the same snake_case keys.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.utils.Constants

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurfaceArtImageContent(
    @SerialName("desc_text")
    @get:PropertyName("desc_text")
    @set:PropertyName("desc_text")
    var descText: String? = null,
    @SerialName("avatars")
    @get:PropertyName("avatars")
    @set:PropertyName("avatars")
    var avatars: List<SurfaceArtAvatar> = emptyList(),
    @SerialName("content_size")
    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE
)
