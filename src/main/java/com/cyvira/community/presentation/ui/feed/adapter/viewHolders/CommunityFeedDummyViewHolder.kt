/*
 * Placeholder holder whose bind and recycle do nothing, so the row shows only its inflated layout
 * and sends no events.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedDummyItemBinding

class CommunityFeedDummyViewHolder(
    binding: CommunityFeedDummyItemBinding,
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) = Unit

    override fun recycle() = Unit

}
