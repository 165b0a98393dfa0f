/*
 * Supplies QuickPlayGamesViewModel instances to a ViewModelProvider and hands them the repository
 * this factory holds.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class QuickPlayGamesViewModelFactory(private val profileRepository: ProfileRepositoryImpl) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class that is not QuickPlayGamesViewModel or a supertype of it, such as the
        // listing view model, ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(QuickPlayGamesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return QuickPlayGamesViewModel(profileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
