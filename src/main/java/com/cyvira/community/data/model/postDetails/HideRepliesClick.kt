/*
 * Event for hiding replies, optionally tied to a comment id; equality compares only that id.
 */
package com.cyvira.community.data.model.postDetails

class HideRepliesClick(val commentId: String? = null) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HideRepliesClick) return false

        if (commentId != other.commentId) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() yields 0 for a null commentId, so two null-id events hash
        // alike, matching equals.
        return commentId.hashCode()
    }

    override fun toString(): String {
        return "HideRepliesClick(commentId=$commentId)"
    }
}
