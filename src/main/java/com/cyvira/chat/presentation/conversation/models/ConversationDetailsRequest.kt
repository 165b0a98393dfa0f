/*
 * Request body with the required conversation id, sent under the key conversation_id.
 */
package com.cyvira.chat.presentation.conversation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationDetailsRequest(
    @SerialName("conversation_id")
    val conversationId: String,
)
