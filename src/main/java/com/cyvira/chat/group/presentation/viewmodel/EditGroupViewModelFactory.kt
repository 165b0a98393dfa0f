/*
 * Lets ViewModelProvider construct EditGroupViewModel around a supplied repository, because the
 * view model takes a constructor argument.
 */
package com.cyvira.chat.group.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl

class EditGroupViewModelFactory(private val repository: GroupRepositoryImpl) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast below follows from this check; any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(EditGroupViewModel::class.java)) {
            return EditGroupViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
