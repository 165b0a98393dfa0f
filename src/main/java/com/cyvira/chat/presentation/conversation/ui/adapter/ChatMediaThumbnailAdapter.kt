/*
 * Shows a chat's existing media as thumbnails in a RecyclerView. Each row comes from
 * ItemChatMediaThumbnailBinding and ChatMediaThumbnailViewHolder, which receives the single click
 * callback. DiffUtil matches entries by mediaUrl, so submitting a new list rebinds or moves only
 * the rows whose URL position or content changed.
 */
package com.cyvira.chat.presentation.conversation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.cyvira.chat.databinding.ItemChatMediaThumbnailBinding
import com.cyvira.chat.models.ChatMedia
import com.cyvira.chat.presentation.conversation.ui.viewholder.ChatMediaThumbnailViewHolder

class ChatMediaThumbnailAdapter(
    private val onItemClick: (ChatMedia) -> Unit
) : ListAdapter<ChatMedia, ChatMediaThumbnailViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMedia>() {
            // Keyed on mediaUrl, so a list a, b becoming b, a produces a move rather than two
            // removals and insertions.
            override fun areItemsTheSame(oldItem: ChatMedia, newItem: ChatMedia) = oldItem.mediaUrl == newItem.mediaUrl
            override fun areContentsTheSame(oldItem: ChatMedia, newItem: ChatMedia) = oldItem == newItem
        }
    }

    /**
     * Called by RecyclerView to inflate item layout and create ViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMediaThumbnailViewHolder {
        val binding = ItemChatMediaThumbnailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChatMediaThumbnailViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder's UI.
     */
    override fun onBindViewHolder(holder: ChatMediaThumbnailViewHolder, position: Int) {
        // The same onItemClick is passed on every bind, so a recycled holder receives the item it
        // now shows along with the handler.
        getItem(position)?.let {
            holder.bind(it, onItemClick)
        }
    }
}
