/*
 * Decoded payload of a conversation lookup, carried as the data field of
 * FindConversationDetailsResponse.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.common.data.chat.ConversationParticipant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a body missing any key still decodes, and
 * callers must null-check each field before use.
 */
@Serializable
data class FindConversationDetailsData(
    @SerialName("conversation_id")
    val conversationId: String? = null,
    @SerialName("current_user_chat_id")
    val currentUserChatId: String? = null,
    @SerialName("title")
    val conversationTitle: String? = null,
    @SerialName("conversation_type")
    val conversationType: String? = null,
    @SerialName("conversation_img")
    val conversationPhoto: String? = null,
    @SerialName("participants")
    val participants: List<ConversationParticipant>? = null
)
