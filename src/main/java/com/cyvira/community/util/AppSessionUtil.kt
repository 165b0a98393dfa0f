/*
 * A process-wide holder for the comment-reaction configuration.
 */
package com.cyvira.community.util

/**
 * Session-wide configuration of comment reactions, grouped by business type; empty until set.
 */
object AppSessionUtil {
    /**
     * The setter replaces the map as a whole and the getter hands it out as it is; it is kept only
     * in memory, so it is lost when the process ends.
     */
    private var commentReactions: Map<String, List<CommentReactionsByBusinesstype>> = emptyMap()

    fun setCommentReactionsByBusinessType(reactions: Map<String, List<CommentReactionsByBusinesstype>>) {
        commentReactions = reactions
    }

    fun getCommentReactionsByBusinessType(): Map<String, List<CommentReactionsByBusinesstype>> =
        commentReactions
}
