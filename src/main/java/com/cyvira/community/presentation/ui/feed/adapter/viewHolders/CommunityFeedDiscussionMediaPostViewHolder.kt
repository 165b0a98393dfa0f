/*
 * Binds a discussion post whose body is a single media preview: header and footer are bound by the
 * shared bindPostHeader and bindPostFooter helpers, and the middle shows a title, an optional
 * description and a thumbnail. Image data is checked first, so it takes priority when both image
 * and video data are present. For images the thumbnail is the first image URL, and for videos it
 * is the first video's thumbnail. Footer reactions are forwarded as PostReactionEvent and a tap on
 * the item as PostItemClick.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.ShowCommentsClicked
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import androidx.core.view.isVisible
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.databinding.CommunityFeedDiscussionPostMediaItemBinding
import com.cyvira.community.presentation.ui.feed.bindPostFooter
import com.cyvira.community.presentation.ui.feed.bindPostHeader

class CommunityFeedDiscussionMediaPostViewHolder(val binding: CommunityFeedDiscussionPostMediaItemBinding) :
    CommunityFeedPostViewHolder(binding.root) {
    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this
        binding.discussionPostHeader.bindPostHeader(post, onCommunityFeedEvent)

        // A post with neither image nor video data leaves the media views unchanged from the
        // previous bind.
        when {
            post.content?.discussionImagePostData != null -> with(binding.media) {
                // The description view is hidden for a null or empty description; its text is set
                // only when non-null, so a null leaves the old text in the hidden view.
                textViewDescription.isVisible = !post.content?.discussionImagePostData?.description.isNullOrEmpty()
                // The play icon is hidden in both branches, including the video branch.
                imageViewPlayIcon.isVisible = false
                // firstOrNull yields null for an empty image list, and that null is passed on to
                // loadImageIntoView.
                imageViewThumbnail.loadImageIntoView(
                    post.content?.discussionImagePostData?.images?.firstOrNull()?.url,
                    cornerRadiusRes = R.dimen.feed_item_default_corner_radius,
                )
                textViewTitle.text = post.content?.discussionImagePostData?.title
                post.content?.discussionImagePostData?.description?.let { textViewDescription.text = it }
            }

            post.content?.discussionVideoPostData != null -> with(binding.media) {
                textViewDescription.isVisible = !post.content?.discussionVideoPostData?.description.isNullOrEmpty()
                imageViewPlayIcon.isVisible = false
                // Uses the first video's thumbnail URL as the still image.
                imageViewThumbnail.loadImageIntoView(
                   post.content?.discussionVideoPostData?.videos?.firstOrNull()?.thumbnail,
                    cornerRadiusRes = R.dimen.feed_item_default_corner_radius,
                )
                textViewTitle.text = post.content?.discussionVideoPostData?.title
                post.content?.discussionVideoPostData?.description?.let { textViewDescription.text = it }
            }
            else -> {}
        }
        // The footer gets the event callback plus a lambda that wraps each reaction and post id
        // into PostReactionEvent.
        binding.discussionPostFooter.bindPostFooter(onCommunityFeedEvent, post) { reaction, postId ->
            onCommunityFeedEvent(PostReactionEvent(reaction, postId))
        }
        itemView.setOnClickListener { onCommunityFeedEvent(PostItemClick(post)) }
    }

    override fun recycle() {
    }

    companion object {
        const val VIEW_TYPE = 0

        @JvmField
        val viewType = 0
    }
}
