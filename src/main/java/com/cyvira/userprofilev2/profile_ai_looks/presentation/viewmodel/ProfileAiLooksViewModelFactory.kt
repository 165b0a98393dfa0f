/*
 * Builds ProfileAiLooksViewModel with the repository given here when ViewModelProvider asks for
 * that class. Any other class throws IllegalArgumentException.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class ProfileAiLooksViewModelFactory(
    private val profileRepository: ProfileRepositoryImpl
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The assignability check comes before the unchecked cast, so the cast to T holds for the
        // returned instance.
        if (modelClass.isAssignableFrom(ProfileAiLooksViewModel::class.java)) {
            return ProfileAiLooksViewModel(profileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
