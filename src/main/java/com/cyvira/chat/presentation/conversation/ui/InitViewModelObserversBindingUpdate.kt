/*
 * Refreshes the conversation screen's header and visibility from the view model's loaded
 * conversation details. It sets the photo and title with fallbacks. It then branches on the group
 * member state and the invite state; some branches show a short toast and finish the activity.
 * Finally it toggles the more-options button, the input box, the unblock button and the blocked
 * notice from user statuses. The collect job calls it again each time detailsLoaded emits, so
 * every branch must be safe to repeat.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.view.View
import android.widget.Toast
import com.cyvira.chat.R
import com.cyvira.chat.group.data.model.GroupMemberStatus
import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.common.user.model.UserStatus
import com.cyvira.common.utils.imageutils.loadImageIntoView

internal fun ChatMessagingActivity.initViewModelObserversBindingUpdate() {

    // The group or individual photo; when that is null or blank, the opponent photo from the screen data.
    binding.imgProfilePic.loadImageIntoView(
        viewModel.conversationDetails?.let { details ->
            if (details.conversationType.equals("GROUP", ignoreCase = true)) details.groupDetails?.conversationPhotoUrl else
                details.individualDetails?.conversationPhotoUrl
        }.takeIf { !it.isNullOrBlank() } ?: viewModel.screenData?.individualOpponent?.photo
    )

    // Title falls back in order: view model title unless blank, then the opponent's display name,
    // then the generic label; for example, a blank title and no opponent gives the label.
    binding.txtUserName.text = viewModel.title
        .takeIf { it.isNotBlank() }
        ?: viewModel.screenData?.individualOpponent?.displayName
                ?: this.getString(R.string.lbl_chat_user)

    // Null here means no details or no group details, as in an individual chat, and leaves both
    // containers as they were.
    when (viewModel.conversationDetails?.groupDetails?.memberState) {
        GroupMemberStatus.Active -> {
            binding.rvChatMessages.visibility = View.VISIBLE
            binding.hiddenChatsContainer.visibility = View.GONE
        }

        // The invite sheet is shown again on every emission while the state stays Invited, and the
        // message list is hidden behind the hidden-chats container.
        GroupMemberStatus.Invited -> {
            showInviteBottomSheet()

            binding.rvChatMessages.visibility = View.GONE
            binding.hiddenChatsContainer.visibility = View.VISIBLE
        }

        GroupMemberStatus.Deleted -> {
            binding.rvChatMessages.visibility = View.GONE
            binding.hiddenChatsContainer.visibility = View.VISIBLE
        }

        // Removed, MemberLimitExceeded and Left each hide the messages, show their own short toast
        // and close the screen.
        GroupMemberStatus.Removed -> {
            binding.rvChatMessages.visibility = View.GONE
            binding.hiddenChatsContainer.visibility = View.VISIBLE

            Toast.makeText(
                this,
                this.getString(R.string.lbl_chat_removed),
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
        }

        GroupMemberStatus.MemberLimitExceeded -> {
            binding.rvChatMessages.visibility = View.GONE
            binding.hiddenChatsContainer.visibility = View.VISIBLE

            Toast.makeText(
                this,
                this.getString(R.string.lbl_chat_exceeded),
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
        }

        GroupMemberStatus.Left -> {
            binding.rvChatMessages.visibility = View.GONE
            binding.hiddenChatsContainer.visibility = View.VISIBLE

            Toast.makeText(
                this,
                this.getString(R.string.lbl_chat_left),
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
        }

        GroupMemberStatus.NotYetInvited,
        GroupMemberStatus.Unknown -> {
            binding.rvChatMessages.visibility = View.GONE
            binding.hiddenChatsContainer.visibility = View.VISIBLE
        }

        null -> {}
    }

    // Checked independently of the member state above, so an Expired or Revoked invite closes the
    // screen even when membership is Active; Expired and Revoked share the revoked message.
    when (viewModel.conversationDetails?.inviteMeta?.inviteState) {
        InviteState.Active -> {}
        InviteState.Expired,
        InviteState.Revoked -> {
            Toast.makeText(
                this,
                this.getString(R.string.lbl_chat_invite_revoked),
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
        }
        InviteState.Unknown,
        InviteState.NO_ACTION,
        InviteState.ACCEPTED,
        InviteState.DECLINED,
        InviteState.DECLINE_WITH_BLOCK -> {}
        null -> {}
    }

    // Uses an exact, case-sensitive match on INDIVIDUAL, unlike the case-insensitive GROUP check
    // above. INVISIBLE keeps the button's layout space, while the views below use GONE.
    binding.imgMoreOptions.visibility =
        if (viewModel.conversationDetails?.conversationType == "INDIVIDUAL")
            if (viewModel.conversationDetails?.userStatus == UserStatus.ACTIVE)
                View.VISIBLE
            else
                View.INVISIBLE
        else
            View.INVISIBLE

    // The next three checks read currentUserStatus, not the conversation's userStatus. Any status
    // other than ACTIVE, BLOCKED_BY_ME or BLOCKED hides all three views.
    binding.editBoxContainer.visibility =
        if (viewModel.currentUserStatus == UserStatus.ACTIVE)
            View.VISIBLE
        else
            View.GONE

    binding.btnUnblock.visibility =
        if (viewModel.currentUserStatus == UserStatus.BLOCKED_BY_ME)
            View.VISIBLE
        else
            View.GONE

    binding.noMsgAllowedContainer.visibility =
        if (viewModel.currentUserStatus == UserStatus.BLOCKED)
            View.VISIBLE
        else
            View.GONE

}
