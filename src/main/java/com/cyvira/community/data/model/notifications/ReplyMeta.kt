/*
 * Describes the reply a notification points to, decoded with kotlinx.serialization; postId,
 * commentId and replyId must be present, while the other fields fall back to null.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the property names, so "image" fills bannerImage and "sticker_url"
 * fills replySticker.
 */
@Serializable
data class ReplyMeta(
    @SerialName("post_id") val postId: String,
    @SerialName("image") val bannerImage: String? = null,
    @SerialName("sticker_url") val replySticker: String? = null,
    @SerialName("comment_id") val commentId: String,
    @SerialName("reply_id") val replyId: String,
    @SerialName("comment_sticker_url") val commentSticker: String? = null,
    @SerialName("comment_text") val commentText: String? = null,
    @SerialName("reply_text") val replyText: String? = null,
): BaseModel()
