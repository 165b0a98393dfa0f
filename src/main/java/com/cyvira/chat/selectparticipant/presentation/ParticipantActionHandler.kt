/*
 * Routes the participant screen's events through one callable whose behaviour is fixed by
 * actionId, so a single class serves as profile-click, participant-select and load-state callback.
 * Action 0 takes a user id, logs an analytics event and opens that profile. Action 1 takes a
 * ChatParticipant, builds the chat screen payload, opens the chat and closes the host activity.
 * Any other id treats the argument as paging load states and toggles the fragment's views. Each
 * branch casts param without checking, so a caller must pass the type that matches its actionId or
 * a ClassCastException is thrown.
 */
package com.cyvira.chat.selectparticipant.presentation

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationParticipant
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer

class ParticipantActionHandler(
    val fragment: ChatSelectParticipantFragment,
    val actionId: Int
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when(actionId){
            0 ->{
                // Action 0 expects a String user id; the adapter's avatar click supplies one only
                // when userId is non-null.
                var userId = param as String
                val analytics = NostraAnalyticsManager.amplitudeAnalytics
                analytics.trackEvent(
                    "user_profile_click",
                    mapOf(
                        "screen_name" to "select_individual_chat_participant",
                        "other_user_id" to userId
                    )
                )
                NostraRedirectionManager.openProfile(
                    fragment.requireContext(), redirectionDataModel = NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.USER_PROFILE,
                        userId
                    )
                )
            }
            1 ->{
                val participant = param as ChatParticipant
                // Copies the participant's id, username and avatar into the peer description the
                // messaging screen receives, with the username used as the display name.
                val user = ConversationParticipant().apply {
                    userId = participant.userId
                    displayName = participant.username
                    photo = participant.userAvatar
                }

                val screenData = ChatMessagingScreenData(
                    ConversationType.INDIVIDUAL,
                    participant.conversationId,
                    user
                )

                // The screen data is serialized to a string and passed inside the redirection
                // model.
                NostraRedirectionManager.openChatMessaging(
                    fragment.requireContext(), redirectionDataModel = NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
                        ObjectSerializer.serialize(ChatMessagingScreenData.serializer(), screenData)
                    )
                )
                // Finishing the host activity after the chat is opened takes the selection screen
                // off the back stack.
                fragment.requireActivity().finish()
            }
            else->{
                val loadState = param as CombinedLoadStates
                fragment.apply {
                    binding.participantsLoader.isVisible = loadState.source.refresh is LoadState.Loading
                    // The suggestion panel appears only after a refresh has finished with zero
                    // rows. The add-friends button is shown exactly when the panel is hidden, so
                    // it must be set after it.
                    binding.suggestFriendsContainer.isVisible =
                        loadState.refresh is LoadState.NotLoading && chatParticipantsAdapter.itemCount < 1
                    binding.addFriendsBtn.isVisible = !binding.suggestFriendsContainer.isVisible
                    binding.errorView.isVisible = loadState.refresh is LoadState.Error
                }

            }
        }

    }

}
