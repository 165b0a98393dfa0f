/*
 * Serializes a request to act on a group invite: a required conversation id and the chosen action,
 * sent as conversation_id and action.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupInviteActionRequest (

    @SerialName("conversation_id")
    val conversationId: String,

    @SerialName("action")
    val groupInviteAction: GroupInviteAction

) : BaseModel()
