/*
 * Reacts to chat invite state while the activity is started. If the current user sent the invite,
 * it shows an invitation-sent banner and logs an analytics event. If another user sent it, it
 * hides the banner and opens the invite bottom sheet. The lifecycle comes from activity, and the
 * views and view model come from viewActivity.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.R
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.chat.presentation.conversation.viewmodel.ChatInviteState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectChatInviteState(
    flow: StateFlow<ChatInviteState>,
    activity: ChatMessagingActivity,
    viewActivity: ChatMessagingActivity
) {
    // Collection pauses below STARTED and resumes on return. Equal states in a row are skipped,
    // and a newer state cancels work still running for an older one.
    flow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
        .distinctUntilChanged()
        .collectLatest { state ->
            state.chatInviterId?.let { inviterId ->
                if (viewActivity.viewModel.messageDataHolder.currentUserChatId == inviterId) {
                    with(viewActivity) {
                        binding.invitationSentContainer.visibility = View.VISIBLE
                        binding.invitationSentText.text =
                            getString(
                                R.string.invite_sent_message,
                                viewModel.getReceiverName().ifBlank { getString(R.string.dear_customer) }
                            )
                        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                            "chat_invite_sent", mapOf(
                                "sender_id" to UserLoginStateManager.getUserId(),
                                "receiver_id" to viewModel.getReceiverId(),
                                "screen_name" to "chat_messaging_screen"
                            )
                        )
                    }
                } else {
                    with(viewActivity) {
                        binding.invitationSentContainer.visibility = View.GONE
                        showInviteBottomSheet()
                    }
                }
            }
        }
}
