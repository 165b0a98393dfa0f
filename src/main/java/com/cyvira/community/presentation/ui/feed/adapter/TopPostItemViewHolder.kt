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
        binding.root.tag = this

        item.imageUrl?.let {
            binding.imgPostImage.loadImageIntoView(
                url = it,
                scaleType = ImageView.ScaleType.FIT_XY,
                cornerRadiusRes = 2131165445
            )
        }
        binding.authorText.text = item.likeCount?.toInt()?.formatCount(6, false)
        binding.titleText.text = item.commentCount?.toInt()?.formatCount(6, false)
        binding.commentCountText.text = item.descText
        binding.timestampText.text = item.creatorInfo.displayName.orEmpty()
        item.creatorInfo.avatarUrl?.let {
            binding.imgCreatorImage.loadImageIntoView(url = it, cornerRadiusRes = R.dimen.feed_item_default_corner_radius)
        }

        itemView.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.AI_TOP_LOOKS
        ) {
            onTopPostClick(item)
        }
    }
}
