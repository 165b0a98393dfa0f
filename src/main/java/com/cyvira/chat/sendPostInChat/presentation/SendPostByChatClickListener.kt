/*
 * Handles clicks for the share-by-chat screen, branching on an action code fixed at construction.
 * Code 0 closes the hosting activity, and 1 opens SendPostInNewChatActivity for a result. Any
 * other value sends the current item to the conversations and users selected in the fragment's
 * recommendations. The send path casts the view model's ui state to
 * SendPostRecommendationsUiState. It may dispatch an avatar, a community and a post in the same
 * click, each only when present in that state, and logs an analytics event after the community and
 * post sends.
 */
package com.cyvira.chat.sendPostInChat.presentation

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostRecommendationsUiState
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager

/**
 * One instance per button; the fragment is kept so its activity, recommendations and view model
 * are read at click time, not at construction.
 */
class SendPostByChatClickListener(
    private val fragment: SendPostByChatFragment,
    private val action: Int
) : View.OnClickListener {


    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.requireActivity().finish()
            }
            1 -> {
                val context = fragment.requireContext()
                // Started for a result: the new-chat picker returns its choice as
                // SEND_POST_RECOMMENDATIONS under request 180326.
                fragment.requireActivity().startActivityForResult(
                    Intent(context, SendPostInNewChatActivity::class.java).apply {
                        putExtra(
                            "redirectionDataKey",
                            NostraRedirectionDataModel(RedirectionConstants.ScreenName.SEND_POST_IN_NEW_CHAT, null)
                                .getRedirectionDataWrapperString()
                        )
                    },
                    180326
                )
            }
            else -> {
                // A selected recommendation may carry a user id, a conversation id or both, and
                // each non-null id goes to its own list; two selected rows with only conversation
                // ids give channelIds of size two and an empty userIds.
                val selectedList =
                    fragment.recommendations.filter { recommendation -> recommendation.isSelected }
                val userIds = selectedList.mapNotNull { it.userId }
                val channelIds = selectedList.mapNotNull { it.conversationId }
                // Nothing is sent unless at least one id was collected, in either list.
                if (channelIds.isEmpty() && userIds.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Please select users!", Toast.LENGTH_SHORT).show()
                } else {
                    (fragment.viewModel.uiState.value as SendPostRecommendationsUiState).surfaceArtAvatar?.let {
                        // The cast throws if the state holds another type; each payload runs
                        // independently, and every send gets new ArrayList copies of the id lists.
                        fragment.viewModel.sendSurfaceArtAvatarToChat(ArrayList(channelIds), ArrayList(userIds))
                    }
                    (fragment.viewModel.uiState.value as SendPostRecommendationsUiState).community?.let { communitityDetails ->
                        fragment.viewModel.sendCommunityToChat(ArrayList(channelIds), ArrayList(userIds))
                        // The event gets the same id lists that were sent, and the sender id is
                        // read from the login state at click time.
                        val properties = mapOf(
                            "sender_id" to UserLoginStateManager.getUserId(),
                            "community_id" to communitityDetails.communityId,
                            "existing_conversations" to channelIds,
                            "new_conversations" to userIds,
                            "screen_name" to "share_post_by_chat"
                        )
                        NostraAnalyticsManager.amplitudeAnalytics
                            .trackEvent("community_invite_sent", properties)

                    }
                    (fragment.viewModel.uiState.value as SendPostRecommendationsUiState).postDetails?.let { post->
                        fragment.viewModel.sendPostToChat(ArrayList(channelIds), ArrayList(userIds))
                        // Same property shape as the community event, but keyed by post id and
                        // logged under a different event name.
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
