package com.cyvira.chat.conversationlist.data.model

import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the chat invite action: the invitee's answer (ACCEPTED, DECLINED or DECLINE_WITH_BLOCK)
 * to the invite of one conversation.
 */
@Serializable
data class ChatInviteActionRequest(
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("action")
    val action: InviteState,
    @SerialName("conversation_type")
    val conversationType: String,
) : BaseModel()
