/*
 * Shows a placeholder layout in the feed; bind ignores the post and the callback and recycle does
 * nothing, so the row shows only its fixed layout.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedNoPostsPlaceholderItemBinding

class CommunityFeedNoPostsViewHolder(
    binding: CommunityFeedNoPostsPlaceholderItemBinding
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(
        post: Post,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
    }

    override fun recycle() = Unit
}
