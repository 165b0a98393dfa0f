/*
 * Builds SendPostByChatViewModel instances around one shared repository for the lifecycle
 * ViewModelProvider, and rejects every other requested class by throwing IllegalArgumentException.
 */
package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl

class SendPostByChatViewModelFactory(private val repository: SendPostByChatRepositoryImpl): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of SendPostByChatViewModel, and the unchecked
        // cast to T holds in each of those cases.
        if (modelClass.isAssignableFrom(SendPostByChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SendPostByChatViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
