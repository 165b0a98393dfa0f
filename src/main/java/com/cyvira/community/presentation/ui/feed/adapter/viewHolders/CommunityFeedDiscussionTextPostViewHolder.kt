/*
 * Binds a text-only discussion post: the shared header and footer helpers frame a title and a
 * description read from discussionTextPostData. Footer reactions go out as PostReactionEvent and a
 * tap on the item as PostItemClick.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.ShowCommentsClicked
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import androidx.core.view.isVisible
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedDiscussionTextItemBinding
import com.cyvira.community.presentation.ui.feed.bindPostFooter
import com.cyvira.community.presentation.ui.feed.bindPostHeader

class CommunityFeedDiscussionTextPostViewHolder(val binding: CommunityFeedDiscussionTextItemBinding) :


    CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this
        binding.discussionPostHeader.bindPostHeader(post, onCommunityFeedEvent)

            with(binding.text) {
                // The description view is visible only for a non-empty description; a null one
                // also leaves the previous text in place, since the text is set only when
                // non-null.
                textViewDescription.isVisible = !post.content?.discussionTextPostData?.description.isNullOrEmpty()
                title.text = post.content?.discussionTextPostData?.title
                post.content?.discussionTextPostData?.description?.let { textViewDescription.text = it }
            }
            // The reaction lambda wraps each reaction and post id into PostReactionEvent.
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
