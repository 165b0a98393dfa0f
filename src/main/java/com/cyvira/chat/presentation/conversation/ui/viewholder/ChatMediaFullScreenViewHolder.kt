package com.cyvira.chat.presentation.conversation.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemChatMediaFullscreenBinding

/**
 * This holder only exposes its binding. Its viewType of 0 matches the other chat media holders, so
 * it cannot tell them apart by itself.
 */
class ChatMediaFullScreenViewHolder(val binding: ItemChatMediaFullscreenBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
