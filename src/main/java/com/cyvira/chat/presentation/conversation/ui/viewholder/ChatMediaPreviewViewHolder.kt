package com.cyvira.chat.presentation.conversation.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemMediaPreviewBinding

/**
 * This holder wraps the media preview item binding. Its viewType is 0, the same as the other chat
 * media holders.
 */
class ChatMediaPreviewViewHolder(val binding: ItemMediaPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
