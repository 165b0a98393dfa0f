/*
 * Accepts a group invite through the activity's view model, sending an empty string when the
 * conversation id is null.
 */
package com.cyvira.chat.group.presentation.ui

import com.cyvira.chat.group.data.model.GroupInviteAction

suspend fun setDataAcceptInvite(
    activity: GroupInvitesActivity,
    conversationId: String?,
) {
    activity.viewModel.handleGroupInviteAction(conversationId ?: "", GroupInviteAction.ACCEPTED)
}
