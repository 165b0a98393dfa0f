/*
 * Creates GroupInvitesViewModel with the repository passed in and rejects any other requested
 * class.
 */
package com.cyvira.chat.group.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl

class GroupInvitesViewModelFactory(
    private val groupRepository: GroupRepositoryImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for GroupInvitesViewModel or any supertype such as ViewModel; any other class
        // ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(GroupInvitesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GroupInvitesViewModel(
                groupRepository = groupRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
