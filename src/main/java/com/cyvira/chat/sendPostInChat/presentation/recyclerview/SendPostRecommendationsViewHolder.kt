package com.cyvira.chat.sendPostInChat.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemSendPostRecommendationBinding

/**
 * Implements a [RecyclerView.ViewHolder] binding to display the
 * recommendation to send post.
 */
class SendPostRecommendationsViewHolder constructor(
    val binding: ItemSendPostRecommendationBinding
) : RecyclerView.ViewHolder(binding.root)
