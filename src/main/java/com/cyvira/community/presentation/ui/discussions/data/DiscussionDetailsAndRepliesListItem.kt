/*
 * Row models for a list that shows a discussion post and its replies. Each row carries a type and
 * a key that joins the type and the id with an underscore, so a post and a reply that share an id
 * still get distinct keys.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.community.data.model.post.Post

sealed class DiscussionDetailsAndRepliesListItem(
    open val type: DiscussionDetailsAndRepliesListItemType,
    val key: String
) {
    data class DiscussionItem(
        val post: Post,
        val itemType:DiscussionDetailsAndRepliesListItemType = DiscussionDetailsAndRepliesListItemType.POST
    ): DiscussionDetailsAndRepliesListItem(itemType,"${itemType}_${post.postId}")

    /**
     * The type is fixed to DISCUSSION_REPLY. Only DiscussionItem lets the caller pass a different
     * type, which also changes its key.
     */
    data class DiscussionReplyItem(
       val postId: String,
       val userReply: DiscussionReply
    ) : DiscussionDetailsAndRepliesListItem(
        DiscussionDetailsAndRepliesListItemType.DISCUSSION_REPLY,
        "${DiscussionDetailsAndRepliesListItemType.DISCUSSION_REPLY}_${userReply.replyId}"
    )
}
