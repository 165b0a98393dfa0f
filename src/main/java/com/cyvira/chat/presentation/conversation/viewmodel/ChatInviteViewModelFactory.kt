/*
 * Builds a ChatInviteViewModel around the given conversation repository whenever a
 * ViewModelProvider asks for one.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl

class ChatInviteViewModelFactory(
    private val conversationRepository: ConversationRepositoryImpl,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any class that is neither ChatInviteViewModel nor one of its supertypes, so the
        // unchecked cast below only runs for a compatible type.
        if (!modelClass.isAssignableFrom(ChatInviteViewModel::class.java)) throw IllegalArgumentException(
            "Unknown ViewModel class"
        )
        @Suppress("UNCHECKED_CAST") return ChatInviteViewModel(conversationRepository) as T
    }
}
