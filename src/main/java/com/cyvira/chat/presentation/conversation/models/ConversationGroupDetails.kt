/*
 * Decodes the details of a group conversation from snake_case JSON keys, and every field stays
 * null when the payload omits it.
 */
package com.cyvira.chat.presentation.conversation.models

import com.cyvira.chat.group.data.model.GroupMemberStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationGroupDetails(
    @SerialName("conversation_name")
    val conversationName: String? = null,

    @SerialName("conversation_photo")
    val conversationPhotoUrl: String? = null,

    @SerialName("member_state")
    val memberState: GroupMemberStatus? = null,
)
