/*
 * Serializable invite request pairing a conversation id with the user ids to add, written under
 * snake_case keys.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteMembersRequest(
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("members_user_ids")
    val membersUserIds: List<String>,
) : BaseModel()
