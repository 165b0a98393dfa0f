/*
 * Holds a post comment's identifiers and optional content, read from snake_case JSON keys through
 * kotlinx.serialization.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without post_id or comment_id, while any other absent key leaves its field null;
 * bannerImage reads the image key and sticker reads sticker_url.
 */
@Serializable
data class PostCommentMeta(
    @SerialName("post_id")
    val postId: String,
    val text: String? = null,
    @SerialName("image")
    val bannerImage: String? = null,
    @SerialName("sticker_url")
    val sticker: String? = null,
    @SerialName("comment_id")
    val commentId: String,
    @SerialName("comment_text")
    val commentText: String? = null,
    @SerialName("community_name")
    val communityName: String? = null
): BaseModel()
