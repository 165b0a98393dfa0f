/*
 * Serializable model for a post redirection: post_id is required, while post_type, comment_id and
 * reply_id default to null when absent.
 */
package com.cyvira.android.redirectionManager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostDetailsPageRedirectionDataModel(

    @SerialName("post_id")
    val postId: String,

    @SerialName("post_type")
    val postType: String? = null,

    @SerialName("comment_id")
    val commentId: String? = null,

    @SerialName("reply_id")
    val replyId: String? = null
)
