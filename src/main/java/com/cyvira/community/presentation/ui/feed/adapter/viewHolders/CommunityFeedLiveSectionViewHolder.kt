/*
 * Fills a feed row for a live-section post: a nested list of the section's items, plus the title
 * and call-to-action text taken from liveSectionData. Each bind creates a new
 * LiveSectionRecyclerAdapter, attaches it and submits the items. Tapping the row sends
 * PostItemClick with the bound post.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedLiveSectionBinding
import com.cyvira.community.presentation.ui.feed.adapter.LiveSectionRecyclerAdapter

class CommunityFeedLiveSectionViewHolder(
    internal val binding: CommunityFeedLiveSectionBinding
) :
    CommunityFeedPostViewHolder(binding.root) {

    override fun bind(
        post: Post,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        with(binding) {
            root.tag = this@CommunityFeedLiveSectionViewHolder
            // A new adapter is created on every bind, so DiffCallback compares only lists
            // submitted to this one instance.
            val productRecyclerAdapter = LiveSectionRecyclerAdapter(LiveSectionRecyclerAdapter.DiffCallback)
            list.apply {
                adapter = productRecyclerAdapter
                // Without this check, every rebind of a reused holder would add another decoration
                // and the spacing would stack up.
                if (itemDecorationCount < 1) {
                    // The 2dp spacing is converted to pixels and then truncated to an Int.
                    addItemDecoration(
                        AdaptiveSpacingItemDecoration(root.context.dimenToPx(R.dimen.spacing_2dp).toInt(), true)
                    )
                }
            }
            val content = post.content
            // The list passed here is null when the post has no content or no liveSectionData.
            productRecyclerAdapter.submitList(
                content?.liveSectionData?.liveSectionItems
            )

            title.text = post.content?.liveSectionData?.liveSectionTitle
            button.text = content?.liveSectionData?.liveSectionCta

            // Bind post clicked
            itemView.setOnClickListener {
                onCommunityFeedEvent(PostItemClick(post))
            }
        }
    }

    override fun recycle() {}

    companion object {
        const val VIEW_TYPE = 0
    }
}
