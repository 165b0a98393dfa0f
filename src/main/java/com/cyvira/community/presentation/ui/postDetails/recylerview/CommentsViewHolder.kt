package com.cyvira.community.presentation.ui.postDetails.recylerview

import app.postdetails.comments.CommentEventForwarder
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem

/**
 * ViewHolder for comment items in the RecyclerView.
 */
class CommentsViewHolder protected constructor(view: android.view.View) : PostDetailsAndCommentsViewHolder(view) {
    /**
     * Fails with an exception for comment items; other items are ignored.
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
    ) {
        // Binding a CommentItem here always throws. Every other item type returns without touching
        // any view.
        if (item is PostDetailsAndCommentsListItem.CommentItem) {
            throw NullPointerException()
        }
    }
}
