package com.cyvira.chat.presentation.conversation.ui.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemChatMediaFullscreenBinding
import com.cyvira.chat.models.ChatMedia
import com.cyvira.common.utils.imageutils.loadImageIntoView

class ChatMediaFullScreenViewHolder(val binding: ItemChatMediaFullscreenBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows one page of the full-screen viewer: the image, or a video's thumbnail with a play
     * button that reports the item.
     */
    fun bind(media: ChatMedia, onPlayButtonClick: (ChatMedia) -> Unit) {
        with(binding) {
            val isVideo = media.mimeType?.contains("video") == true
            imgMedia.loadImageIntoView(if (isVideo) media.thumbnailUrl else media.mediaUrl, placeholder = null)
            btnPlay.isVisible = isVideo
            btnPlay.setOnClickListener { onPlayButtonClick(media) }
        }
    }

    companion object {
        const val viewType = 0
    }
}
