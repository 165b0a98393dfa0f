/*
 * Lets a ViewModelProvider build ChatTabViewModel with a supplied repository and rejects requests
 * for any class it cannot satisfy.
 */
package com.cyvira.chat.conversationlist.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl

class ChatTabViewModelFactory(private val conversationRepository: ConversationRepositoryImpl) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Passes for ChatTabViewModel or any supertype of it, ViewModel included, so the unchecked
        // cast to T always holds.
        if (modelClass.isAssignableFrom(ChatTabViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatTabViewModel(conversationRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
