/*
 * Builds ChatSelectParticipantViewModel for a ViewModelProvider, giving each instance the one
 * repository passed in.
 */
package com.cyvira.chat.selectparticipant.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl

class ChatSelectParticipantViewModelFactory(
    private val repository: ChatSelectParticipantRepositoryImpl
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ChatSelectParticipantViewModel or one of its supertypes passes this check.
        if (modelClass.isAssignableFrom(ChatSelectParticipantViewModel::class.java)) {
            return ChatSelectParticipantViewModel(repository) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
