/*
 * Describes one conversation-list entry as decoded by kotlinx.serialization, with JSON keys taken
 * from the SerialName annotations rather than the property names.
 */
package com.cyvira.chat.conversationlist.data.model

import com.cyvira.chat.group.data.model.Inviter
import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.chat.ConversationParticipant
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.user.model.UserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits a key still decodes. Missing nullable
 * fields become null, type falls back to INDIVIDUAL, unread count to 0, lock to false and status
 * to ACTIVE. For example, profilePicUrl is read from "conversation_img".
 */
@Serializable
data class ConversationData(
    @SerialName("conversation_id") val id: String? = null,
    val type: ConversationType = ConversationType.INDIVIDUAL,
    @SerialName("unread_msg_count") val unreadMsgCount: Int = 0,
    val title: String? = null,
    @SerialName("conversation_img") val profilePicUrl: String? = null,
    @SerialName("last_msg") val lastMsg: LastMsgDetails? = null,
    @SerialName("participant_list") val participants: List<ConversationParticipant>? = null,
    val inviter: Inviter? = null,
    @SerialName(value = "current_user_chat_id") val currentUserChatId: String = "",
    @SerialName(value = "is_chat_locked") val isChatLocked: Boolean = false,
    @SerialName(value= "profile_redirection_user_id") val profileRedirectionUserId: String? = null,
    @SerialName(value= "user_status") val userStatus: UserStatus = UserStatus.ACTIVE,
): BaseModel()
