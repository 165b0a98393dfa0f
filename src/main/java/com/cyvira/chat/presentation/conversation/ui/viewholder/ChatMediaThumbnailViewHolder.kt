package com.cyvira.chat.presentation.conversation.ui.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemChatMediaThumbnailBinding
import com.cyvira.chat.models.ChatMedia
import com.cyvira.common.utils.imageutils.loadImageIntoView

class ChatMediaThumbnailViewHolder(val binding: ItemChatMediaThumbnailBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows one thumbnail of the full-screen strip (videos by their thumbnail URL) and whether it
     * is the item shown; a tap reports the item.
     */
    fun bind(media: ChatMedia, onItemClick: (ChatMedia) -> Unit) {
        with(binding) {
            val isVideo = media.mimeType?.contains("video") == true
            imgThumbnail.loadImageIntoView(if (isVideo) media.thumbnailUrl else media.mediaUrl)
            imgPlay.isVisible = isVideo
            selectedOverlay.isVisible = media.isSelected
            root.setOnClickListener { onItemClick(media) }
        }
    }

    companion object {
        const val viewType = 0
    }
}
