package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.models.ChatMedia
import com.cyvira.chat.models.ChatMessage

/**
 * The message shown full screen, its caption and its media (exactly one selected once seeded).
 * The message and its text are null until they are set.
 */
data class FullscreenChatMediaUiState(
    val message: ChatMessage?,
    val text: String?,
    val mediaList: List<ChatMedia>,
    val error: String? = null
) {
    /** This state with [mediaList] as its media. */
    fun withMediaList(mediaList: List<ChatMedia>): FullscreenChatMediaUiState = copy(mediaList = mediaList)
}
