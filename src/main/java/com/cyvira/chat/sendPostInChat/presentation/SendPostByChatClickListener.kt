package com.cyvira.chat.sendPostInChat.presentation

import android.view.View
import android.widget.Toast
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostRecommendationsUiState
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager

/**
 * The action code chooses the behaviour: 0 finishes the host activity, 1 redirects to the new-chat
 * screen, and any other value sends to the selected recommendations.
 */
class SendPostByChatClickListener(
    private val fragment: SendPostByChatFragment,
    private val action: Int
) : View.OnClickListener {


    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Finishing the activity, not popping the fragment, leaves the whole share flow.
                fragment.requireActivity().finish()
            }
            1 -> {
                val context = fragment.requireContext()
                NostraRedirectionManager.redirectTo(
                    context,
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.SEND_POST_IN_NEW_CHAT, null)
                )
            }
            else -> {
                val selectedList =
                    fragment.recommendations.filter { recommendation -> recommendation.isSelected() }
                val userIds = selectedList.mapNotNull { it.userId }
                val channelIds = selectedList.mapNotNull { it.conversationId }
                // A selection whose items carry neither a user id nor a conversation id counts as
                // empty, so only the toast is shown.
                if (channelIds.isEmpty() && userIds.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Please select users!", Toast.LENGTH_SHORT).show()
                } else {
                    (fragment.viewModel.uiState.value as SendPostRecommendationsUiState).sharedContentDetails?.let {
                        fragment.viewModel.executeSendSharedContentUseCase(channelIds,userIds)
                    }
                    (fragment.viewModel.uiState.value as SendPostRecommendationsUiState).shortCommunity?.let { communitityDetails ->
                        fragment.viewModel.executeSendCommunityInviteUseCase(channelIds,userIds)
                        // Existing conversations are the selected conversation ids and new
                        // conversations the selected user ids; both lists go to analytics as they
                        // are.
                        val properties = mapOf(
                            "sender_id" to UserLoginStateManager.getUserId(),
                            "community_id" to communitityDetails.id,
                            "existing_conversations" to channelIds,
                            "new_conversations" to userIds,
                            "screen_name" to "share_post_by_chat"
                        )
                        NostraAnalyticsManager.amplitudeAnalytics
                            .trackEvent("community_invite_sent", properties)

                    }
                    (fragment.viewModel.uiState.value as SendPostRecommendationsUiState).shortPostDetails?.let { post->
                        fragment.viewModel.executeSendPostInChatUseCase(channelIds,userIds)
                        // The event fires right after the send call starts, before any result, so
                        // it records an attempt rather than a delivery.
                        val properties = mapOf(
                            "sender_id" to UserLoginStateManager.getUserId(),
                            "post_id" to post.postId,
                            "existing_conversations" to channelIds,
                            "new_conversations" to userIds,
                            "screen_name" to "share_post_by_chat"
                        )
                        NostraAnalyticsManager.amplitudeAnalytics
                            .trackEvent("share_post_by_chat", properties)

                    }
                }


            }
        }
    }
}
