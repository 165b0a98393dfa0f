package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of share-message: one shared post, community or avatar message sent to existing
 * conversations and to users who have no conversation with the sender yet.
 */
@Serializable
data class SendPostInChatRequest(
    @SerialName("conversation_ids")
    val conversationIds: List<String> = emptyList(),
    @SerialName("participant_ids")
    val participantIds: List<String> = emptyList(),
    @SerialName("client_timestamp")
    val clientTimestamp: Long = 0L,
    @SerialName("message")
    val message: Message,
) : BaseModel()
