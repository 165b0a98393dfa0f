/*
 * Request body for posting a reply, sent as parent_post_id, parent_reply_id and content;
 * parent_reply_id stays null unless another reply is being answered.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddReplyToDiscussionRequest(
    @SerialName("parent_post_id")
    val postId: String,
    @SerialName("parent_reply_id")
    val parentReplyId: String? = null,
    val content: String,
): BaseModel()
