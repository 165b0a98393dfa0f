/*
 * Gives the fragment a callable listener that, on each call, launches suggested-friend collection
 * for the given user id in the view's lifecycle scope and passes the view model's UI state to
 * collectViewState with the caller's loader callback.
 */
package com.cyvira.chat.suggestfriends.presentation

import androidx.lifecycle.lifecycleScope
import com.cyvira.chat.suggestfriends.presentation.viewmodel.ChatSuggestedFriendsUiState
import kotlinx.coroutines.launch

class FooterEventListener(private val fragment: ChatSuggestFriendsFragment) :
    (String?, suspend (ChatSuggestedFriendsUiState) -> Unit) -> Unit {

    override fun invoke(userId: String?, showLoader: suspend (ChatSuggestedFriendsUiState) -> Unit) {
        // The coroutine is tied to the fragment's view lifecycle, so it is cancelled when the view
        // is destroyed; each invocation launches another one.
        fragment.viewLifecycleOwner.lifecycleScope.launch { collectSuggestFriendsUser(fragment, userId) }
        val followRequestState =
            fragment.viewModel.uiState
        collectViewState(
            followRequestState, fragment.viewLifecycleOwner, showLoader
        )
    }

}
