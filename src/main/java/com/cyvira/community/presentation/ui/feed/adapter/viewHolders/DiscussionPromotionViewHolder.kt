package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.DiscussionPromotionItem
import com.cyvira.community.databinding.DiscussionPromotionMediaItemBinding

/**
 * One promoted discussion in the promotion card's row.
 */
class DiscussionPromotionViewHolder(
    val binding: DiscussionPromotionMediaItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the promoted discussion's image and title; a tap reports the discussion's post id.
     */
    fun bind(item: DiscussionPromotionItem, onClick: (String) -> Unit) {
        binding.imageViewThumbnail.loadImageIntoView(item.imageUrl)
        binding.textViewTitle.text = item.title
        binding.root.setOnClickListener {
            (item.clickData?.postId ?: item.id)?.let(onClick)
        }
    }
}
