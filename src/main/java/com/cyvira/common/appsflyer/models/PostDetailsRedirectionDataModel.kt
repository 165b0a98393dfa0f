/*
 * Holds a post-details redirect target with the same snake_case keys as the discussion model.
 */
package com.cyvira.common.appsflyer.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing post_id fails decoding; other fields fall back to null.
 */
@Serializable
data class PostDetailsRedirectionDataModel(
    @SerialName("post_id")
    val postId: String,
    @SerialName("post_type")
    val postType: String? = null,
    @SerialName("comment_id")
    val commentId: String? = null,
    @SerialName("reply_id")
    val replyId: String? = null,
)
