/*
 * Feeds a RecyclerView with the media picked for a chat message. Each row is inflated from
 * ItemMediaPreviewBinding and bound through ChatMediaPreviewViewHolder together with the
 * constructor's click and remove callbacks. New lists arrive through ListAdapter.submitList, and
 * DiffUtil compares them by uri so that only changed rows are updated.
 */
package com.cyvira.chat.presentation.conversation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.cyvira.chat.databinding.ItemMediaPreviewBinding
import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia
import com.cyvira.chat.presentation.conversation.ui.viewholder.ChatMediaPreviewViewHolder

class ChatMediaPreviewAdapter(
    private val onItemClick: (ChatMessageMedia) -> Unit,
    private val onRemove: (ChatMessageMedia) -> Boolean
) : ListAdapter<ChatMessageMedia, ChatMediaPreviewViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMessageMedia>() {
            // Identity is the uri. An item that keeps its uri but changes other fields keeps its
            // row, and if == reports a difference, it is rebound in place instead of being removed
            // and reinserted.
            override fun areItemsTheSame(oldItem: ChatMessageMedia, newItem: ChatMessageMedia) = oldItem.uri == newItem.uri
            override fun areContentsTheSame(oldItem: ChatMessageMedia, newItem: ChatMessageMedia) = oldItem == newItem
        }
    }

    /**
     * Called by RecyclerView to inflate item layout and create ViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMediaPreviewViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so that matching layout params are created.
        val binding = ItemMediaPreviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChatMediaPreviewViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder's UI.
     */
    override fun onBindViewHolder(holder: ChatMediaPreviewViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, onItemClick, onRemove)
        }
    }

}
