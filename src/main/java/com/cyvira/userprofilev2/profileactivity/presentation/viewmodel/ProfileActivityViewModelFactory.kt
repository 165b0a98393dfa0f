/*
 * Builds ProfileActivityViewModel from the repository it is given, for use with ViewModelProvider.
 * A request for any class that ProfileActivityViewModel is not assignable to throws
 * IllegalArgumentException, so the unchecked cast only runs after that check passes.
 */
package com.cyvira.userprofilev2.profileactivity.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class ProfileActivityViewModelFactory(private val profileRepository: ProfileRepositoryImpl) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfileActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfileActivityViewModel(profileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
