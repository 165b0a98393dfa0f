/*
 * Request body for sending one chat message, serialized under snake_case keys, with the content
 * under "message".
 */
package com.cyvira.chat.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only conversationId is mutable and optional; the other three fields have no defaults, so
 * decoding fails without them.
 */
@Serializable
data class SendChatMessageRequest(
    @SerialName("conversation_id")
    var conversationId: String? = null,
    @SerialName("client_message_id")
    val clientMessageId: String,
    @SerialName("client_timestamp")
    val clientTimeStamp: Long,
    @SerialName("message")
    val sendMessageData: SendMessageData,
)
