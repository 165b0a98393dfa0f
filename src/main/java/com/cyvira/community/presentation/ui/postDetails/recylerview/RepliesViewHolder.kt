/*
 * Shows a single reply row in the post-details list by handing the reply's comment to a shared
 * ReplyViewHolder.
 */
package com.cyvira.community.presentation.ui.postDetails.recylerview

import app.postdetails.comments.CommentEventForwarder
import app.util.lambdas.ConsumerLambda
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.databinding.ItemReplyBinding
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder

class RepliesViewHolder(
    binding: ItemReplyBinding,
    private val repliesViewHolder: ReplyViewHolder
) : PostDetailsAndCommentsViewHolder(binding.root) {

    override fun bind(
        item: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder
    ) {
        // Only reply items are bound. The two callbacks passed here are empty lambdas, so
        // bindReply receives handlers that do nothing, and its last argument is a ConsumerLambda
        // built with 4.
        if (item is PostDetailsAndCommentsListItem.ReplyItem) repliesViewHolder.bindReply(
            item.userComment, { _, _ -> }, { }, ConsumerLambda(4)
        )
    }
}
