/*
 * Holds a discussion redirect target, decoded by kotlinx.serialization from snake_case keys.
 */
package com.cyvira.common.appsflyer.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only post_id is required; absent type, comment or reply keys decode to null.
 */
@Serializable
data class DiscussionDetailsRedirectionDataModel(
    @SerialName("post_id")
    val postId: String,
    @SerialName("post_type")
    val postType: String? = null,
    @SerialName("comment_id")
    val commentId: String? = null,
    @SerialName("reply_id")
    val replyId: String? = null,
)
