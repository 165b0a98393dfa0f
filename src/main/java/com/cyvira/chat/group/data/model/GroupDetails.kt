package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details of a group conversation, including its admins and members.
 */
@Serializable
data class GroupDetails(
    @SerialName("conversation_id")
    val conversationId: String? = null,
    @SerialName("group_name")
    val groupName: String? = null,
    @SerialName("group_photo")
    val groupPhoto: String? = null,
    val admins: List<GroupMember> = emptyList(),
    val members: List<GroupMember> = emptyList(),
    @SerialName("current_user_chat_id")
    val currentUserChatId: String = "",
) : BaseModel() {
    /** These details with [members] as the member list. */
    fun withMembers(members: List<GroupMember>): GroupDetails = copy(members = members)
}
