/*
 * A single reply as the server sends it. reply_type defaults to TEXT_ONLY and is_by_me defaults to
 * false when missing. parent_reply holds the answered reply as a full DiscussionReply, so replies
 * can nest inside each other.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscussionReply(
    @SerialName("reply_id")
    val replyId: String,
    @SerialName("reply_type")
    val replyType: DiscussionReplyType? = DiscussionReplyType.TEXT_ONLY,
    @SerialName("created_at")
    val createdAt: Long,
    val commentator: DiscussionReplyOwner,
    @SerialName("is_by_me")
    val isMyReply: Boolean = false,
    @SerialName("content_data")
    val replyContent: DiscussionReplyContent,
    @SerialName("parent_reply")
    val parentReply: DiscussionReply? = null
): BaseModel()
