package com.cyvira.chat.presentation.conversation.viewmodel

/**
 * msgText may be null when only media is attached.
 */
data class NewChatMsgMediaState(
    val mediaList: List<Any>, val msgText: String?
)
