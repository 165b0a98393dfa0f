/*
 * Pairs a chat's inviter id with its invite state, both nullable.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.presentation.conversation.models.InviteState

data class ChatInviteState(
    val chatInviterId: String?,
    val inviteState: InviteState?
)
