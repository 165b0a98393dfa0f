/*
 * Serializable request body for adding a comment to a post, written under the JSON keys post_id,
 * comment_text and sticker.
 */
package com.cyvira.community.data.model.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddCommentRequest(
    @SerialName("post_id")
    val postId: String,
    @SerialName("comment_text")
    val commentText: String? = null,
    @SerialName("sticker")
    val stickerUrl: String? = null
)
