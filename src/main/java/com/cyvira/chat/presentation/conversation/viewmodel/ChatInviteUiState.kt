/*
 * Carries one invite action's progress, outcome, chosen action and error text for display.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.presentation.conversation.models.InviteState

data class ChatInviteUiState(
    val loading: Boolean, val success: Boolean, val inviteAction: InviteState, val error: String?
)
