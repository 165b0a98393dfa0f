/*
 * A feed row with an empty body: binding and recycling both do nothing, so the row shows only what
 * its layout holds and never reports events.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedUnknownItemBinding

internal class CommunityFeedUnknownViewHolder(
    binding: CommunityFeedUnknownItemBinding,
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(
        post: Post,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit,
    ) {}

    override fun recycle() {}
}
