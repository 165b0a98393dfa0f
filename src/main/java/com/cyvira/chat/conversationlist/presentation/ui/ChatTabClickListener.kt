/*
 * Handles clicks on the chat tab, with the `action` fixed at construction choosing the behaviour.
 * Actions 0 to 2 select the Friends, Groups or Requests tab: each shows one selection indicator
 * and hides the other two. If the fragment's `conversationType` changes, the handler sets it, then
 * reloads conversations and updates the new-chat button, in that order. Action 3 starts a new chat
 * or group creation based on the current type, but only for a logged-in user. Every other action
 * opens the group invites screen.
 */
package com.cyvira.chat.conversationlist.presentation.ui

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager

internal class ChatTabClickListener(private val fragment: ChatTabFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Friends tab
            0 -> {
                fragment.binding.selectionIndicatorFriends.visibility = View.VISIBLE
                fragment.binding.selectionIndicatorGroups.visibility = View.GONE
                fragment.binding.selectionIndicatorRequests.visibility = View.GONE
                // This guard stops a repeat tap on the already selected tab from reloading. The
                // type is assigned first so that `loadConversations` and `updateNewChatButton`
                // read the new value.
                if (fragment.conversationType != ConversationType.INDIVIDUAL) {
                    fragment.conversationType = ConversationType.INDIVIDUAL
                    fragment.loadConversations()
                    fragment.updateNewChatButton()
                }
            }

            // Groups tab
            1 -> {
                fragment.binding.selectionIndicatorFriends.visibility = View.GONE
                fragment.binding.selectionIndicatorGroups.visibility = View.VISIBLE
                fragment.binding.selectionIndicatorRequests.visibility = View.GONE
                if (fragment.conversationType != ConversationType.GROUP) {
                    fragment.conversationType = ConversationType.GROUP
                    fragment.loadConversations()
                    fragment.updateNewChatButton()
                }
            }

            // Requests tab
            2 -> {
                fragment.binding.selectionIndicatorFriends.visibility = View.GONE
                fragment.binding.selectionIndicatorGroups.visibility = View.GONE
                fragment.binding.selectionIndicatorRequests.visibility = View.VISIBLE
                // Only the Requests tab hides the pending invite container, and nothing in this
                // listener makes it visible again when another tab is chosen.
                fragment.binding.pendingInviteContainer.visibility = View.GONE
                if (fragment.conversationType != ConversationType.REQUEST) {
                    fragment.conversationType = ConversationType.REQUEST
                    fragment.loadConversations()
                    fragment.updateNewChatButton()
                }
            }

            // New chat / new group
            3 -> {
                if (UserLoginStateManager.isLoggedIn()) {

                    // Only `INDIVIDUAL` opens participant selection, so both `GROUP` and `REQUEST`
                    // fall through to the group-creation path.
                    if (fragment.conversationType == ConversationType.INDIVIDUAL) {
                        NostraRedirectionManager.openChatSelectParticipantScreen(
                            fragment.requireContext(),
                            NostraRedirectionDataModel(RedirectionConstants.ScreenName.SELECT_CHAT_PARTICIPANT, null)
                        )
                    } else {
                        val userId = UserLoginStateManager.getUserId()
                        // The analytics event is sent before the redirect and carries the current
                        // user id with a fixed screen name.
                        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                            "group_creation_initiated",
                            mapOf(
                                "user_id" to userId,
                                "screen_name" to "home_screen_chat_tab"
                            )
                        )

                        NostraRedirectionManager.openAddParticipantToGroup(
                            fragment.requireContext(),
                            NostraRedirectionDataModel(RedirectionConstants.ScreenName.ADD_PARTICIPANTS_TO_GROUP, null)
                        )
                    }

                } else {
                    // A logged-out user gets `delegateRedirect` with null data instead of any
                    // chat-creation screen.
                    NostraRedirectionManager.delegateRedirect(fragment.requireContext(), null)
                }
            }

            // Pending group invites
            else -> {
                // Any action value outside 0 to 3, such as 4 or -1, reaches this branch.
                NostraRedirectionManager.openGroupInvitesScreen(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.GROUP_INVITES_SCREEN, null)
                )
            }
        }
    }
}
