package com.cyvira.community.presentation.ui.postDetails.recylerview

import app.postdetails.comments.CommentEventForwarder
import app.postdetails.comments.HideRepliesClickListener
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.databinding.ItemHideRepliesBinding

/**
 * ViewHolder for displaying a "Hide Replies" UI component.
 *
 */
class HideRepliesViewHolder(private val binding: ItemHideRepliesBinding) :
    PostDetailsAndCommentsViewHolder(binding.root) {

    /**
     * Binds click handlers for hiding replies.
     *
     * @param item                 Data item for hide replies action.
     * @param onViewRepliesClicked Ignored here.
     * @param onCommentEvent       Ignored here.
     * @param onCommunityFeedEvent Ignored here.
     * @param onHideRepliesClicked Listener for hide replies clicks.
     */
    override fun bind(
        item: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder,

        ) {
        // Only HideRepliesLabelItem is bound. The other listener parameters are never read.
        if (item is PostDetailsAndCommentsListItem.HideRepliesLabelItem) {
            // The label and the icon both forward to onHideRepliesClicked with the same item. The
            // last argument is 0 for the label and 1 for the icon, so the two taps can be told
            // apart.
            binding.hideRepliesLabel.setOnClickListener(
                HideRepliesClickListener(
                    onHideRepliesClicked,
                    item,
                    0
                )
            )
            binding.hideRepliesIcon.setOnClickListener(
                HideRepliesClickListener(
                    onHideRepliesClicked,
                    item,
                    1
                )
            )
        }
    }

    /**
     * This VIEW_TYPE has the same value, 0, as the one in CommentViewHolderV2.
     */
    companion object {
        const val VIEW_TYPE = 0
    }
}
