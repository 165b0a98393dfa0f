/*
 * Serializable payload for opening a chat with snake_case keys; only the conversation type is
 * required, and the id and opponent default to null when absent.
 */
package com.cyvira.android.redirectionManager.model

import com.cyvira.common.data.chat.ConversationParticipant
import com.cyvira.common.data.chat.ConversationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ChatMessageRedirectionModelData(
    @SerialName("conversation_type") val conversationType: ConversationType,
    @SerialName("conversation_id") val conversationId: String? = null,
    @SerialName("individual_opponent") val individualOpponent: ConversationParticipant? = null
)
