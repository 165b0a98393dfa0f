/*
 * Event asking to view a comment's replies, carrying a RepliesAdapter and the comment id.
 */
package com.cyvira.community.data.model.postDetails

import com.cyvira.community.presentation.ui.comment.adapter.RepliesAdapter

class ViewRepliesClick(
    val adapter: RepliesAdapter,
    val commentId: String
) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewRepliesClick) return false

        // Equality needs the same adapter, by the adapter's own equals, and the same comment id,
        // so one comment paired with two unequal adapters gives unequal events.
        if (adapter != other.adapter) return false
        if (commentId != other.commentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adapter.hashCode()
        result = 31 * result + commentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewRepliesClick(adapter=$adapter, commentId=$commentId)"
    }
}
