/*
 * Binds the surface art promotional card. The card has a rounded container, a background image, a
 * title, up to three circular member avatars, CTA text and a formatted member count, all read from
 * the post's surfaceArtPromotionalData. A tap on the container or anywhere else on the item sends
 * the same SurfaceArtPromotionalCardClicked event through the callback given to bind. The holder
 * keeps no state beyond its binding.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.SurfaceArtPromotionalCardClicked
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedSurfaceArtPromotionalCardBinding

/**
 * Needs no activity or screen name; resources and the context come from the root view.
 */
class CommunityFeedSurfaceArtPromotionalCardViewHolder(
    internal val binding: CommunityFeedSurfaceArtPromotionalCardBinding
) : CommunityFeedPostViewHolder(binding.root) {

    /**
     * VIEW_TYPE and viewType both hold 0.
     */
    companion object {
        const val VIEW_TYPE = 0

        @JvmField
        val viewType: Int = 0
    }

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this
        // Clipping to the outline is what lets the rounded provider trim the card's corners, using
        // the radius from R.dimen.dp_16.
        binding.promotionalCard.clipToOutline = true
        binding.promotionalCard.outlineProvider = RoundedOutlineProvider(
            binding.root.resources.getDimension(R.dimen.dp_16)
        )

        // Views of community_feed_surface_art_promotional_card: firstImg is the background,
        // latestImg / favsImg / exploreImg the three member avatars.
        val surfaceArtPromotionalData = post.content?.surfaceArtPromotionalData
        // Without promotional data nothing in this block runs, so texts and images keep their
        // values from the view's previous bind.
        surfaceArtPromotionalData?.let { data ->
            data.bgImageUrl?.let {
                binding.firstImg.loadImageIntoView(it)
            }
            binding.textHeaderPromotional.text = data.title
            // Each avatar loads only when its URL is non-null, so a card with fewer URLs leaves
            // the remaining avatar views untouched.
            data.userImgUrl?.let {
                binding.latestImg.loadImageIntoView(it, isCircular = true)
            }
            data.userImgUrl2?.let {
                binding.favsImg.loadImageIntoView(it, isCircular = true)
            }
            data.userImgUrl3?.let {
                binding.exploreImg.loadImageIntoView(it, isCircular = true)
            }
            binding.textSubheaderPromotional.text = data.ctaText
            // A null userCount is shown as formatCount(0), and the result fills the
            // group_and_members string resource.
            binding.textLatest.text = binding.root.context.getString(
                R.string.group_and_members,
                formatCount(data.userCount ?: 0),
            )
        }

        // The container and the whole item send the same event, so a tap anywhere on the card
        // behaves alike.
        binding.container.setOnClickListener {
            onCommunityFeedEvent.invoke(SurfaceArtPromotionalCardClicked)
        }
        itemView.setOnClickListener {
            onCommunityFeedEvent.invoke(SurfaceArtPromotionalCardClicked)
        }
    }

    override fun recycle() {}
}
