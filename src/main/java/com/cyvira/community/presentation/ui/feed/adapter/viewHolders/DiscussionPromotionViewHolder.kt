package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.DiscussionPromotionMediaItemBinding

/**
 * Holds the binding only; it has no bind logic.
 */
class DiscussionPromotionViewHolder(
    val binding: DiscussionPromotionMediaItemBinding,
) : RecyclerView.ViewHolder(binding.root) {}
