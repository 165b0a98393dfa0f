/*
 * Carries the comment being replied to as a comment event; equality and hash depend only on that
 * comment, so two events for one comment are equal.
 */
package com.cyvira.community.data.model.postDetails

import com.cyvira.community.data.model.comment.UserComment

class AddReply(val replyingComment: UserComment) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddReply) return false

        if (replyingComment != other.replyingComment) return false

        return true
    }

    override fun hashCode(): Int {
        return replyingComment.hashCode()
    }

    override fun toString(): String {
        return "AddReply(replyingComment=$replyingComment)"
    }
}
