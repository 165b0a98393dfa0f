/*
 * Serializable request body for replying to a comment. The commentText property is sent under the
 * key reply_text, not comment_text.
 */
package com.cyvira.community.data.model.comment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddReplyRequest(
    @SerialName("comment_id")
    val commentId: String,
    @SerialName("reply_text")
    val commentText: String? = null,
    @SerialName("sticker")
    val stickerUrl: String? = null
)
