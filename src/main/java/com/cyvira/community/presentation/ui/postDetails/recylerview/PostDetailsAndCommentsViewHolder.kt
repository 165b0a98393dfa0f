/*
 * Base class a holder must extend to be bound by PostDetailsAndCommentsAdapter, which throws for
 * any other holder. The order of bind's four forwarder parameters must match the adapter's indices
 * 0 to 3.
 */
package com.cyvira.community.presentation.ui.postDetails.recylerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem

import app.postdetails.comments.CommentEventForwarder

abstract class PostDetailsAndCommentsViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    abstract fun bind(
        listItem: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder
    )
}
