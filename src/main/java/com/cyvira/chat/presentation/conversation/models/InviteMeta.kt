/*
 * Serializable invite metadata that maps snake_case JSON keys onto Kotlin properties.
 */
package com.cyvira.chat.presentation.conversation.models

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent inviter_chat_id decodes as null, and an absent invite_state decodes as NO_ACTION.
 */
@Serializable
data class InviteMeta(
    @SerialName(value = "inviter_chat_id")
    val inviterChatId: String? = null,
    @SerialName(value = "invite_state")
    val inviteState: InviteState = InviteState.NO_ACTION
) : BaseModel()
