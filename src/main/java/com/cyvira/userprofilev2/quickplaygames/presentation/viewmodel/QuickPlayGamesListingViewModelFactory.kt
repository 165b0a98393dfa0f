/*
 * Supplies QuickPlayGamesListingViewModel instances to a ViewModelProvider and hands them the
 * repository this factory holds.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class QuickPlayGamesListingViewModelFactory(private val profileRepository: ProfileRepositoryImpl) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for the listing view model class or any supertype of it, which makes
        // the unchecked cast hold. Any other class is rejected.
        if (modelClass.isAssignableFrom(QuickPlayGamesListingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return QuickPlayGamesListingViewModel(profileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
