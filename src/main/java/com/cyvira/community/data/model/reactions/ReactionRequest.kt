/*
 * Models the request body for a reaction, encoded with kotlinx.serialization under snake_case
 * keys, with the reaction_added flag sent alongside the target ids.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.presentation.ui.reactions.Reaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * postId, commentId and replyId have no defaults, so each must be passed, even as null; only
 * reactionType may be left out, and it then defaults to null.
 */
@Serializable
data class ReactionRequest(
    @SerialName("reaction_type")
    val reactionType: Reaction? = null,
    @SerialName("post_id")
    val postId: String?,
    @SerialName("comment_id")
    val commentId: String?,
    @SerialName("reply_id")
    val replyId: String?,
    @SerialName("reaction_added")
    val isReactionAdded: Boolean
) : BaseModel()
