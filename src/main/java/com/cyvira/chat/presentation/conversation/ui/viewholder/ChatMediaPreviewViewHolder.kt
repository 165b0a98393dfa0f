package com.cyvira.chat.presentation.conversation.ui.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.databinding.ItemMediaPreviewBinding
import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia
import com.cyvira.chat.presentation.conversation.models.ChatMessageMediaType
import com.cyvira.common.utils.imageutils.loadUriIntoView

/**
 * This holder wraps the media preview item binding. Its viewType is 0, the same as the other chat
 * media holders.
 */
class ChatMediaPreviewViewHolder(val binding: ItemMediaPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the picked item (a video shows its extracted frame and a play mark) and its selection;
     * a tap selects it and the remove button drops it.
     */
    fun bind(media: ChatMessageMedia, onItemClick: (ChatMessageMedia) -> Unit, onRemove: (ChatMessageMedia) -> Boolean) {
        with(binding) {
            if (media.mediaType == ChatMessageMediaType.VIDEO) {
                imgThumbnail.setImageBitmap(media.thumbnail)
            } else {
                imgThumbnail.loadUriIntoView(media.uri)
            }
            imgPlay.isVisible = media.mediaType == ChatMessageMediaType.VIDEO
            selectedOverlay.isVisible = media.isSelected
            root.setOnClickListener { onItemClick(media) }
            btnRemove.setOnClickListener { onRemove(media) }
        }
    }

    companion object {
        const val viewType = 0
    }
}
