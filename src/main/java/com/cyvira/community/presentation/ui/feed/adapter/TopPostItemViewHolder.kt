/*
 * Binds one TopPostItem into its card: the thumbnail, author name, description, comment and like
 * counts, and the creator avatar. It then wires a tracked click that hands the same item back to
 * the adapter's callback, so the holder never decides what a click does.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import com.cyvira.community.R
import android.widget.ImageView
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.TopPostItem
import com.cyvira.community.databinding.TopPostItemBinding

class TopPostItemViewHolder(
    private val binding: TopPostItemBinding
) : TopPostViewHolder(binding.root) {

    override fun bind(item: TopPostItem, onTopPostClick: (TopPostItem) -> Unit) {
        // Tagging the root with this holder lets code that holds only the view get back to the
        // holder.
        binding.root.tag = this

        (item.imageThumbnail ?: item.imageUrl)?.let {
            binding.imgPostImage.loadImageIntoView(
                url = it,
                scaleType = ImageView.ScaleType.FIT_XY,
                cornerRadiusRes = R.dimen.feed_item_default_corner_radius
            )
        }
        binding.authorText.text = item.creatorInfo.name.orEmpty()
        binding.titleText.text = item.descText.orEmpty()
        // A null count is shown as 0, formatted without a decimal part.
        binding.commentCountText.text = formatCount(item.commentCount ?: 0, showDecimal = false)
        // No time is sent for top posts; the timestamp slot shows the like count.
        binding.timestampText.text = formatCount(item.likeCount ?: 0, showDecimal = false)
        item.creatorInfo.avatarUrl?.let {
            binding.imgCreatorImage.loadImageIntoView(url = it, isCircular = true)
        }

        itemView.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.AI_TOP_LOOKS
        ) {
            onTopPostClick(item)
        }
    }
}
