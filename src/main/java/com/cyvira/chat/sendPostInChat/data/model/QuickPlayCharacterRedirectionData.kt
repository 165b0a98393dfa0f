/*
 * Holds the single post ID string that a character redirection payload carries.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName and the get/set PropertyName pair keep the key post_id for both kotlinx JSON and
 * Firebase.
 */
@Serializable
data class QuickPlayCharacterRedirectionData(
    @SerialName("post_id")
    @get:PropertyName("post_id")
    @set:PropertyName("post_id")
    var postId: String,
)
