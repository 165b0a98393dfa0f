/*
 * Builds a NotificationsViewModel from the given repository when ViewModelProvider asks for one. A
 * request for any class the view model cannot be assigned to is rejected with
 * IllegalArgumentException.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.NotificationsRepositoryImpl

class NotificationsViewModelFactory(val notificationsRepository: NotificationsRepositoryImpl) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NotificationsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return NotificationsViewModel(notificationsRepository) as T
    }
}
