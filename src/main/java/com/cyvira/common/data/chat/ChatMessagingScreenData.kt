/*
 * Serializable chat screen arguments: a required conversation type, with conversation id and
 * opponent defaulting to null.
 */
package com.cyvira.common.data.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagingScreenData (
    val conversationType: ConversationType,
    val conversationId: String? = null,
    val individualOpponent: ConversationParticipant? = null,
)
