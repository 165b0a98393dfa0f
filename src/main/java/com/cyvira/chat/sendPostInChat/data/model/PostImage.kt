package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

/**
 * One image of a shared post.
 */
@Serializable
data class PostImage(
    @get:PropertyName("url")
    @set:PropertyName("url")
    var url: String? = null,
)
