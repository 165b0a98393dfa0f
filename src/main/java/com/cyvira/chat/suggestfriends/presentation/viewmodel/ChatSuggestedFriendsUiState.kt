/*
 * Immutable snapshot of the two follow-request flags, replaced via copy.
 */
package com.cyvira.chat.suggestfriends.presentation.viewmodel

data class ChatSuggestedFriendsUiState(
    val followRequestLoading: Boolean,
    val followRequestSuccess: Boolean,
)
