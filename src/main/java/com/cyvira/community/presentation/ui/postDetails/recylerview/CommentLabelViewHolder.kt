package com.cyvira.community.presentation.ui.postDetails.recylerview

import android.view.View
import app.postdetails.comments.CommentEventForwarder
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem

/**
 * Holder for the comments section label. Its bind always returns Unit, so whatever item or
 * listeners arrive are dropped and the view shows only what its layout defines.
 */
class CommentLabelViewHolder(view: View) : PostDetailsAndCommentsViewHolder(view) {
    /**
     * The label has no data or click handlers to bind.
     *
     * @param item The item to display.
     * @param onViewRepliesClicked Listener for view replies clicks.
     * @param onCommentEvent Listener for comment interactions.
     * @param onCommunityFeedEvent Listener for feed-related actions.
     * @param onHideRepliesClicked Listener for hide replies clicks.
     */
    override fun bind(
        item: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder,
    ) = Unit
}
