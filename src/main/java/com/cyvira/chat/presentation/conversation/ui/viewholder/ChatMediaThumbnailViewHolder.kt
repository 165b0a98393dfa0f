package com.cyvira.chat.presentation.conversation.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemChatMediaThumbnailBinding

/**
 * This holder wraps the thumbnail item binding. Its viewType is 0, the same as the full-screen and
 * preview holders.
 */
class ChatMediaThumbnailViewHolder(val binding: ItemChatMediaThumbnailBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
