/*
 * Carries a conversation id and chat message read from snake_case JSON keys.
 */
package com.cyvira.community.data.model.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys leave either field null.
 */
@Serializable
data class IndividualChatRequestMeta(
    @SerialName("conversation_id") val conversationId: String? = null,
    @SerialName("chat_message") val chatMessage: String? = null,
)
