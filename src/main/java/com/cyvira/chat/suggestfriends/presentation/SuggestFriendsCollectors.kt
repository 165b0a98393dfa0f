/*
 * Two helpers around the follow flow. One sends a follow request from the logged-in user through
 * the fragment's view model; the other collects a UI-state flow only while a lifecycle owner is
 * started.
 */
package com.cyvira.chat.suggestfriends.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cyvira.chat.suggestfriends.presentation.viewmodel.ChatSuggestedFriendsUiState
import com.cyvira.common.utils.UserLoginStateManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Sends the follow request for the tapped suggestion; a missing user id sends nothing.
 */
suspend fun collectSuggestFriendsUser(fragment: ChatSuggestFriendsFragment, userId: String?) {
    // isNullOrEmpty covers both null and blank-length input, and smart-casts userId to a non-null
    // String below.
    if (userId.isNullOrEmpty()) {
        return
    }
    fragment.viewModel.handleFollowRequest(
        followerId = UserLoginStateManager.getUserId(),
        followedId = userId
    )
}

/**
 * Hands every follow-request state to block while the owner is at least STARTED.
 */
fun collectViewState(
    flow: StateFlow<ChatSuggestedFriendsUiState>,
    owner: LifecycleOwner,
    block: suspend (ChatSuggestedFriendsUiState) -> Unit
) {
    owner.lifecycleScope.launch {
        // flowWithLifecycle pauses collection below STARTED, and collectLatest cancels a running
        // block when a newer state arrives.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { block(it) }
    }
}
