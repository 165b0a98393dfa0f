/*
 * Builds AddParticipantToGroupViewModel for ViewModelProvider from the GroupRepositoryImpl it was
 * given, and rejects any requested class it cannot satisfy.
 */
package com.cyvira.chat.group.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl

class AddParticipantToGroupViewModelFactory (private val groupRepository: GroupRepositoryImpl):ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is this view model or one of its supertypes, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(AddParticipantToGroupViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddParticipantToGroupViewModel(groupRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
