package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.models.ChatMessage

/**
 * mediaList holds untyped items. The message and its text are null until they are set.
 */
data class FullscreenChatMediaUiState(
    val message: ChatMessage?,
    val messageText: String?,
    val mediaList: List<Any>,
    val error: String?
)
