/*
 * Holds the post ID string for a game redirection payload, shaped the same as the character one.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The var with paired PropertyName lets Firebase read and write post_id, which SerialName mirrors
 * for JSON.
 */
@Serializable
data class QuickPlayGameRedirectionData(
    @SerialName("post_id")
    @get:PropertyName("post_id")
    @set:PropertyName("post_id")
    var postId: String,
)
