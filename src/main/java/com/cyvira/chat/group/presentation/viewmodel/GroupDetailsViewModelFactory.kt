/*
 * Builds GroupDetailsViewModel from a supplied repository for ViewModelProvider and throws for any
 * unrelated class.
 */
package com.cyvira.chat.group.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl

class GroupDetailsViewModelFactory(
    private val groupRepository: GroupRepositoryImpl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Assignability also accepts supertypes of GroupDetailsViewModel.
        return if (modelClass.isAssignableFrom(GroupDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            GroupDetailsViewModel(groupRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
