/*
 * Gives the suggested-friends fragment one callable action whose behaviour depends on the index it
 * was built with. Index 0 treats its input as a user id, logs a profile-click analytics event and
 * opens that user's profile. Any other index treats its input as paging load states and toggles
 * the fragment's loader, error and empty-state views. The input type must match the index.
 */
package com.cyvira.chat.suggestfriends.presentation

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants

class SuggestedFriendAction(
    private val fragment: ChatSuggestFriendsFragment,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // index 0 handles a user profile click, any other index handles paging load state changes
        when (index) {
            0 -> {
                // A null or non-string input is ignored, as there is no profile to open.
                val userId = input as? String ?: return
                // The event records the screen and the clicked user's id, and is sent before the
                // profile screen opens.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "user_profile_click",
                    mapOf(
                        Pair(
                            "screen_name",
                            "suggest_friends_for_chat"
                        ),
                        "other_user_id" to userId
                    )
                )
                fragment.requireContext().let {
                    NostraRedirectionManager.openProfile(
                        it,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.USER_PROFILE,
                            userId
                        )
                    )
                }
            }

            else -> {
                // Precondition: with a non-zero index the input must be CombinedLoadStates; any
                // other value, null included, makes this cast throw.
                val loadStates = input as CombinedLoadStates
                // The loader follows only the source's refresh state, while the error and empty
                // views below use the combined refresh state.
                fragment.binding.participantsLoader.visibility =
                    if (loadStates.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                fragment.binding.errorView.visibility =
                    if (loadStates.refresh is LoadState.Error) View.VISIBLE else View.GONE
                val binding = fragment.binding.noSuggestionsView
                // Example: refresh is NotLoading and the adapter holds 0 items, so the empty view
                // shows; with 3 items it is hidden.
                binding.visibility =
                    if (loadStates.refresh is LoadState.NotLoading && fragment.chatSuggestedFriendsAdapter.itemCount < 1) View.VISIBLE else View.GONE
            }
        }
    }

}
