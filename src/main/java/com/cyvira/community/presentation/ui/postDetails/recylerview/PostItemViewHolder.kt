/*
 * Adapts a feed post view holder so the post-details list can show the post itself. Binding passes
 * only post items on to the wrapped holder. The focus callbacks act only when that holder is the
 * video variant: they release its player when focus is lost, and prepare and then start it when
 * focus is gained.
 */
package com.cyvira.community.presentation.ui.postDetails.recylerview

import androidx.viewbinding.ViewBinding
import app.postdetails.comments.CommentEventForwarder
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderFocusChangeListener
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler

class PostItemViewHolder(
    private val binding: ViewBinding,
    private val postViewHolder: CommunityFeedPostViewHolder
) : PostDetailsAndCommentsViewHolder(binding.root), ICommunityFeedViewHolderFocusChangeListener {

    override fun onFocusLost() {
        // Non-video post holders have no player, so losing focus does nothing for them.
        if (postViewHolder is CommunityFeedVideoPostViewHolder) {
            postViewHolder.releasePlayer()
        }
    }

    override fun onFocusGained() {
        if (postViewHolder is CommunityFeedVideoPostViewHolder) {
            // Each time focus returns after a release, the player is prepared again before
            // playback starts.
            postViewHolder.preparePlayer()
            postViewHolder.startPlayback()
        }
    }

    override fun bind(
        item: PostDetailsAndCommentsListItem,
        onViewRepliesClicked: CommentEventForwarder,
        onCommentEvent: CommentEventForwarder,
        onCommunityFeedEvent: CommentEventForwarder,
        onHideRepliesClicked: CommentEventForwarder
    ) {
        // Any other item type leaves the bound view exactly as it was.
        if (item is PostDetailsAndCommentsListItem.PostItem) {
            // Each feed event builds a new GameDetailEventHandler around onCommunityFeedEvent and
            // hands the event to it.
            postViewHolder.bind(item.post) { event -> GameDetailEventHandler(onCommunityFeedEvent, 22).invoke(event) }
        }
    }
}
