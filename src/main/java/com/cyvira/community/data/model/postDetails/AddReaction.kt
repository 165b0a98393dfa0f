package com.cyvira.community.data.model.postDetails

import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * Value equality over reaction, commentId and replyId, so two events for the same target and
 * reaction compare equal; both ids may be null. A null reaction removes the user's reaction.
 */
class AddReaction(
    val reaction: Reaction?,
    val commentId: String?,
    val replyId: String?
) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddReaction) return false

        if (reaction != other.reaction) return false
        if (commentId != other.commentId) return false
        if (replyId != other.replyId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reaction?.hashCode() ?: 0
        result = 31 * result + (commentId?.hashCode() ?: 0)
        result = 31 * result + (replyId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddReaction(reaction=$reaction, commentId=$commentId, replyId=$replyId)"
    }
}
