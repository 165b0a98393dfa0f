/*
 * Models each row of the post details list: the post, a comments label, comments, replies and show
 * or hide replies labels. Every row gets a type and a string key from the base constructor. The
 * key is built only from the type and ids, while each subclass's equals compares its full content.
 * So a row keeps its key when its post or comment changes but stops being equal to the old row.
 */
package com.cyvira.community.data.model.postDetails

import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.post.Post

/**
 * type and key are fixed at construction and no subclass's equals compares them; PostItem is the
 * only row whose type comes from the caller, the others pass a fixed constant.
 */
sealed class PostDetailsAndCommentsListItem(
    val type: PostDetailsAndCommentsListItemType,
    val key: String
) {
    /**
     * Key prefixes postId with the caller's itemType, so postId p1 gives <type>_p1 for each type,
     * and one post in two roles gets two keys; equals also checks itemType for the same reason.
     */
    class PostItem(val post: Post, val itemType: PostDetailsAndCommentsListItemType) :
        PostDetailsAndCommentsListItem(
            itemType,
            "${itemType}_${post.postId}"
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostItem) return false

            if (post != other.post) return false
            if (itemType != other.itemType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = post.hashCode()
            result = 31 * result + itemType.hashCode()
            return result
        }

        override fun toString(): String {
            return "PostItem(post=$post, itemType=$itemType)"
        }
    }

    /**
     * Key uses the comment's own id, not postId; postId affects only equals and hashCode.
     */
    class CommentItem(
        val postId: String,
        val userComment: UserComment
    ) : PostDetailsAndCommentsListItem(
        PostDetailsAndCommentsListItemType.COMMENT,
        "${PostDetailsAndCommentsListItemType.COMMENT}_${userComment.id}"
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentItem) return false

            if (postId != other.postId) return false
            if (userComment != other.userComment) return false

            return true
        }

        /**
         * Combines fields as 31 * hash(postId) + hash(userComment), consistent with equals; the
         * other two-field rows use the same scheme.
         */
        override fun hashCode(): Int {
            var result = postId.hashCode()
            result = 31 * result + userComment.hashCode()
            return result
        }

        override fun toString(): String {
            return "CommentItem(postId=$postId, userComment=$userComment)"
        }
    }

    /**
     * Key joins the parent comment id and the reply id with the literal "+ ", e.g. commentId c1
     * and reply id r9 give <COMMENT>_c1+ <REPLY>_r9, so one reply id under two parents gets
     * distinct keys.
     */
    class ReplyItem(
        val commentId: String,
        val userComment: UserComment
    ) : PostDetailsAndCommentsListItem(
        PostDetailsAndCommentsListItemType.REPLY,
        "${PostDetailsAndCommentsListItemType.COMMENT}_$commentId" +
                "+ ${PostDetailsAndCommentsListItemType.REPLY}_${userComment.id}"
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReplyItem) return false

            if (commentId != other.commentId) return false
            if (userComment != other.userComment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = commentId.hashCode()
            result = 31 * result + userComment.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReplyItem(commentId=$commentId, userComment=$userComment)"
        }
    }

    /**
     * Key uses userComment.id rather than commentId; commentId enters only equals and hashCode.
     */
    class ShowRepliesLabelItem(
        val commentId: String,
        val userComment: UserComment
    ) : PostDetailsAndCommentsListItem(
        PostDetailsAndCommentsListItemType.SHOW_REPLIES,
        "${PostDetailsAndCommentsListItemType.SHOW_REPLIES}_${userComment.id}"
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowRepliesLabelItem) return false

            if (commentId != other.commentId) return false
            if (userComment != other.userComment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = commentId.hashCode()
            result = 31 * result + userComment.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowRepliesLabelItem(commentId=$commentId, userComment=$userComment)"
        }
    }

    /**
     * Key prefix differs from ShowRepliesLabelItem's, so show and hide labels for one comment get
     * different keys.
     */
    class HideRepliesLabelItem(
        val commentId: String,
        val userComment: UserComment
    ) : PostDetailsAndCommentsListItem(
        PostDetailsAndCommentsListItemType.HIDE_REPLIES,
        "${PostDetailsAndCommentsListItemType.HIDE_REPLIES}_${userComment.id}"
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HideRepliesLabelItem) return false

            if (commentId != other.commentId) return false
            if (userComment != other.userComment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = commentId.hashCode()
            result = 31 * result + userComment.hashCode()
            return result
        }

        override fun toString(): String {
            return "HideRepliesLabelItem(commentId=$commentId, userComment=$userComment)"
        }
    }

    /**
     * Key is the bare postId with no type prefix, unlike every other row.
     */
    class CommentsLabelItem(val postId: String) : PostDetailsAndCommentsListItem(
        PostDetailsAndCommentsListItemType.COMMENT_LABEL,
        postId
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentsLabelItem) return false

            if (postId != other.postId) return false

            return true
        }

        override fun hashCode(): Int {
            return postId.hashCode()
        }

        override fun toString(): String {
            return "CommentsLabelItem(postId=$postId)"
        }
    }
}
