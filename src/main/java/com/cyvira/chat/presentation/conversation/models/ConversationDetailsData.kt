/*
 * Conversation details decoded with kotlinx.serialization, with each snake_case JSON key mapped to
 * a camelCase property through SerialName.
 */
package com.cyvira.chat.presentation.conversation.models

import com.cyvira.common.data.chat.ConversationParticipant
import com.cyvira.common.user.model.UserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key may be missing; a missing user_status becomes ACTIVE, not
 * null.
 */
@Serializable
data class ConversationDetailsData(
    @SerialName("conversation_id")
    val conversationId: String? = null,
    @SerialName("conversation_type")
    val conversationType: String? = null,
    @SerialName("current_user_chat_id")
    val currentUserChatId: String? = null,
    @SerialName("participant_list")
    val participantsList: List<ConversationParticipant>? = null,
    @SerialName("group_details")
    val groupDetails: ConversationGroupDetails? = null,
    @SerialName("individual_details")
    val individualDetails: ConversationIndividualDetails? = null,
    @SerialName("invite_meta")
    val inviteMeta: InviteMeta? = null,
    @SerialName("user_status")
    val userStatus: UserStatus = UserStatus.ACTIVE,
)
