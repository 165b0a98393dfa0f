/*
 * Holds the loading and success flags for joining a group by invite.
 */
package com.cyvira.chat.group.presentation.viewmodel

data class GroupInviteUiState(
    val joinGroupInviteLoader: Boolean,
    val joinGroupSuccess: Boolean
)
