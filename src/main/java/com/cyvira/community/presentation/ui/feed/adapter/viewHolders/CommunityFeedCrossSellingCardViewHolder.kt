/*
 * Binds a cross-selling card that promotes another community: a background banner, up to three
 * member avatars, a title with the active member count and a call-to-action button. The button
 * sends CrossSellingCommunityClick with the community id, while a tap on the rest of the item
 * sends PostItemClick with the whole post. All content comes from crossSellingData; when it is
 * null only the rounded clipping and the item click are set.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CrossSellingCommunityClick
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedCrossSellingCardBinding

class CommunityFeedCrossSellingCardViewHolder(val binding: CommunityFeedCrossSellingCardBinding) :

    CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        with(binding.container) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                binding.root.resources.getDimension(R.dimen.feed_item_default_corner_radius)
            )
        }

        post.content?.crossSellingData?.let { data ->
            // Views of community_feed_cross_selling_card: banner is the background, icon,
            // thumbnail and badge are the three member avatars.
            data.bgImageUrl?.let {
                binding.banner.loadImageIntoView(it)
            }
            binding.subtitle.text = data.crossSellingTitle
            // Each avatar is loaded as a circle only when its URL is present; otherwise the view
            // keeps its previous image.
            data.userImgUrl?.let { binding.icon.loadImageIntoView(it, isCircular = true) }
            data.userImgUrl2?.let { binding.thumbnail.loadImageIntoView(it, isCircular = true) }
            data.userImgUrl3?.let { binding.badge.loadImageIntoView(it, isCircular = true) }
            with(binding.actionButton) {
                text = data.ctaText
                setOnClickListener {
                    // A null community id makes the button tap do nothing.
                    data.communityId?.let { onCommunityFeedEvent(CrossSellingCommunityClick(it)) }
                }
            }
            // A missing member count is formatted as 0 and placed into the
            // cross_selling_series_has_items string.
            binding.title.text = binding.root.context.getString(
                R.string.cross_selling_series_has_items,
                formatCount(data.activeMemberCount ?: 0),
            )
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
