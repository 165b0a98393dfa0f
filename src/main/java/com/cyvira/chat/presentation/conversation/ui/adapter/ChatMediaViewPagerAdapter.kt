/*
 * Supplies one full-screen page per chat media entry. Each page is inflated from
 * ItemChatMediaFullscreenBinding and bound through ChatMediaFullScreenViewHolder together with a
 * play-button callback. As a ListAdapter, it is updated with submitList, and DiffUtil keys pages
 * by mediaUrl so that an item keeps its page identity when the list is reordered or refreshed.
 */
package com.cyvira.chat.presentation.conversation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.cyvira.chat.databinding.ItemChatMediaFullscreenBinding
import com.cyvira.chat.models.ChatMedia
import com.cyvira.chat.presentation.conversation.ui.viewholder.ChatMediaFullScreenViewHolder

class ChatMediaViewPagerAdapter(
    private val onPlayButtonClick: (ChatMedia) -> Unit
) : ListAdapter<ChatMedia, ChatMediaFullScreenViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMedia>() {
            // For an old list x, y and a new list y, x, both items match by mediaUrl and are only
            // moved. Their contents are then compared with ==.
            override fun areItemsTheSame(oldItem: ChatMedia, newItem: ChatMedia) = oldItem.mediaUrl == newItem.mediaUrl
            override fun areContentsTheSame(oldItem: ChatMedia, newItem: ChatMedia) = oldItem == newItem
        }
    }

    /**
     * Called by RecyclerView to inflate item layout and create ViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMediaFullScreenViewHolder {
        val binding = ItemChatMediaFullscreenBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChatMediaFullScreenViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder's UI based on current page item.
     */
    override fun onBindViewHolder(holder: ChatMediaFullScreenViewHolder, position: Int) {
        // Binding is done per position, so a recycled page holder is given the media for its new
        // position and the same play callback.
        getItem(position)?.let {
            holder.bind(it, onPlayButtonClick)
        }
    }

}
