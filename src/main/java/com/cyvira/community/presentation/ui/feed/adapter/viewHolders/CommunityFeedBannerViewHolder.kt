/*
 * Binds a banner post as a single image with rounded corners, loaded from the post's bannerData
 * URL and stretched to the view bounds with FIT_XY. A tap anywhere on the item emits PostItemClick
 * with the post.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.widget.ImageView
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedBannerBinding

class CommunityFeedBannerViewHolder(
    val binding: CommunityFeedBannerBinding,
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        // Stores the holder on its root view so it can be read back from the view.
        binding.root.tag = this
        with(binding.imgBanner) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                binding.root.resources.getDimension(R.dimen.feed_item_default_corner_radius)
            )
        }

        // The URL is null when content or bannerData is missing, and is passed to
        // loadImageIntoView unchanged.
        binding.imgBanner.loadImageIntoView(
            post.content?.bannerData?.imageUrl,
            scaleType = ImageView.ScaleType.FIT_XY,
        )
        itemView.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }
    }

    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0
        @JvmField
        val viewType = 0
    }
}
