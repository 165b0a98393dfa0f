/*
 * Serializable pairing of a chat message with a transition name string for a full-screen media
 * screen.
 */
package com.cyvira.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenChatMediaScreenData(
    val chatMessage: ChatMessage,
    val transitionName: String
)
