package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Invitation to join a group conversation.
 */
@Serializable
data class GroupInvite(
    @SerialName("group_name")
    val groupName: String? = null,
    @SerialName("group_photo")
    val groupPhoto: String? = null,
    @SerialName("conversation_id")
    val conversationId: String? = null,
    val inviter: Inviter? = null,
) : BaseModel()
