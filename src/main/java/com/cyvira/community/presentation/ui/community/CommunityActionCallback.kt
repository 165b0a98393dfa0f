/*
 * Handles single-argument callbacks from the community list, chosen by the id given at
 * construction. Id 0 treats the argument as a View and opens the send-post-by-chat screen for the
 * selected community. Any other id treats the argument as a community id String, logs the change
 * and selects that community. The casts at the start of each branch throw ClassCastException if a
 * caller passes another type.
 */
package com.cyvira.community.presentation.ui.community

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import kotlinx.serialization.json.Json

internal class CommunityActionCallback(
    val communityListFragment: CommunityListFragment,
    val id: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (id) {
            0 -> {
                p1 as View
                // The payload carries only selectedCommunityId, not currentCommunityId. It is
                // JSON-encoded with the default Json instance before being wrapped in the
                // redirection model.
                val sendMsgInChatData = SendMsgInChatData(
                    communityId = communityListFragment.viewModel.selectedThreadStateFlow.value.selectedCommunityId
                )
                NostraRedirectionManager.openSendPostByChat(
                    communityListFragment.requireContext(),
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.SEND_POST_BY_CHAT,
                        Json.encodeToString(SendMsgInChatData.serializer(), sendMsgInChatData)
                    )
                )
                // The community id is read again after the redirection call and sent as
                // community_id.
                val userId = UserLoginStateManager.getUserId()
                val d = communityListFragment.viewModel.selectedThreadStateFlow.value.selectedCommunityId
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "community_invite_initiated",
                    mapOf(
                        "user_id" to userId,
                        "community_id" to d,
                        "screen_name" to "community_list"
                    )
                )
            }

            else -> { //ON_COMMUNITY_SELECTED
                p1 as String
                // The event is sent before selectCommunity runs, so community_src holds
                // currentCommunityId as it stood before the call, and community_dest holds the
                // newly chosen id.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "change_community",
                    mapOf(
                        "screen_name" to "community_list",
                        "user_id" to UserLoginStateManager.getUserId(),
                        "community_src" to communityListFragment.viewModel.selectedThreadStateFlow.value.currentCommunityId,
                        "community_dest" to p1
                    )
                )
                communityListFragment.viewModel.selectCommunity(p1)
            }
        }
    }
}
