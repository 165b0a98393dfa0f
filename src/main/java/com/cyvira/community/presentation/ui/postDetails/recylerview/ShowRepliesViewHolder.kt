/*
 * Wires the show-replies and hide-replies labels of a comment-thread row. Each bind sets new click
 * listeners, replacing any left from an earlier item shown in the same view.
 */
package com.cyvira.community.presentation.ui.postDetails.recylerview

import app.postdetails.comments.CommentEventForwarder
import app.postdetails.comments.ShowRepliesClickListener
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.databinding.ItemShowRepliesBinding

class ShowRepliesViewHolder(
    private val binding: ItemShowRepliesBinding
) : PostDetailsAndCommentsViewHolder(binding.root) {

    override fun bind(
        item: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder
    ) {
        // Other item types keep whatever listeners the labels already have.
        if (item is PostDetailsAndCommentsListItem.ShowRepliesLabelItem) {
            // Both labels forward through onViewRepliesClicked with the same item. Their listeners
            // differ only in the trailing integer, 0 here and 1 below.
            binding.hideRepliesLabel.setOnClickListener(
                ShowRepliesClickListener(onViewRepliesClicked, item, 0)
            )
            binding.viewRepliesLabel.setOnClickListener(
                ShowRepliesClickListener(
                    onViewRepliesClicked,
                    item,
                    1
                )
            )
        }
    }
}
