package com.cyvira.chat.sendPostInChat.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemSendPostRecommendationBinding

/**
 * Implements a [RecyclerView.ViewHolder] binding to display a
 * chat participant that a post can be sent to.
 */
class SendPostInNewChatViewHolder constructor(
    val binding: ItemSendPostRecommendationBinding
) : RecyclerView.ViewHolder(binding.root)
