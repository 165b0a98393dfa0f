/*
 * Wraps the view binding of one conversation row so a RecyclerView adapter can reach its views
 * directly.
 */
package com.cyvira.chat.conversationlist.presentation.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemConversationBinding

class ConversationItemViewHolder(
    val binding: ItemConversationBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * View type 0.
         */
        const val defaultType = 0
    }
}
