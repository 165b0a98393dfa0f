package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

/**
 * One video of a shared post and its thumbnail image.
 */
@Serializable
data class PostMedia(
    @get:PropertyName("url")
    @set:PropertyName("url")
    var url: String? = null,

    @get:PropertyName("thumbnail")
    @set:PropertyName("thumbnail")
    var thumbnail: String? = null,
)
