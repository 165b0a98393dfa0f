package com.cyvira.chat.presentation.conversation.models

import android.graphics.Bitmap
import android.net.Uri

/**
 * A picked media item; thumbnailUrl and isSelected start as null and false.
 */
data class ChatMessageMedia(
    val uri: Uri,
    val mediaType: ChatMessageMediaType,
    val thumbnail: Bitmap?,
    val thumbnailUrl: String?,
    val isSelected: Boolean
) {
    /** This item with its selection flag set to [isSelected]. */
    fun withSelection(isSelected: Boolean): ChatMessageMedia = copy(isSelected = isSelected)
}
