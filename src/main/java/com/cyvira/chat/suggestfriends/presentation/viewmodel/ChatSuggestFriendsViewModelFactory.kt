/*
 * Creates ChatSuggestFriendsViewModel with the given repository for a ViewModelProvider and
 * rejects any other requested view model class.
 */
package com.cyvira.chat.suggestfriends.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl

class ChatSuggestFriendsViewModelFactory(private val chatSelectParticipantRepository: ChatSelectParticipantRepositoryImpl) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ChatSuggestFriendsViewModel.
        if (modelClass.isAssignableFrom(ChatSuggestFriendsViewModel::class.java)) {
            return ChatSuggestFriendsViewModel(
                chatSelectParticipantRepository,
            ) as T
        }
        // Any other class fails at once instead of returning a view model of the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
