package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedCrossSellingCardBinding

/**
 * Binds a cross-selling card: background, three user images, an action button and a title with the
 * item count.
 */
class CommunityFeedCrossSellingCardViewHolder(val binding: CommunityFeedCrossSellingCardBinding) :

    CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        with(binding.container) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                binding.root.resources.getDimension(R.dimen.feed_item_default_corner_radius)
            )
        }

        // With no cross-selling data, only the corner clipping and the item click are set, so the
        // texts and images of a recycled holder stay as they were.
        post.content?.crossSellingData?.let { data ->
            data.background?.let {
                binding.imgCrossSellingBg.loadImageIntoView(it)
            }
            binding.subtitle.setText(data.subtitle)
            // A null image leaves the previous image in the view, because nothing is cleared here.
            data.userImage?.let { binding.imgUserImage.loadImageIntoView(it, isCircular = true) }
            data.userImage2?.let { binding.imgUserImage2.loadImageIntoView(it, isCircular = true) }
            data.userImage3?.let { binding.imgUserImage3.loadImageIntoView(it, isCircular = true) }
            with(binding.actionButton) {
                text = data.buttonText
                setOnClickListener {
                    onCommunityFeedEvent(CommunityFeedEvent.CrossSellingButtonClicked(data))
                }
            }
            // A null count passes null to the string format argument instead of a number.
            binding.title.text = binding.root.context.getString(R.string.cross_selling_series_has_items, data.count?.formatCount(4, true))
        }
        itemView.setOnClickListener { onCommunityFeedEvent(CommunityFeedEvent.PostClicked(post)) }
    }

    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0

        @JvmField
        val viewType = 0
    }
}
