/*
 * Constructs SendPostInNewChatViewModel with the repository given to this factory, and throws
 * IllegalArgumentException for any class that cannot receive that view model.
 */
package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl

class SendPostInNewChatViewModelFactory(private val repository: SendPostByChatRepositoryImpl): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when modelClass is a supertype such as ViewModel, so the cast below to
        // T stays valid.
        if (modelClass.isAssignableFrom(SendPostInNewChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SendPostInNewChatViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
