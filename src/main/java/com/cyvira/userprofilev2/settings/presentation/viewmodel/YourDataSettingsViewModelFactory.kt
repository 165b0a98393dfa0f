/*
 * Builds YourDataSettingsViewModel instances for ViewModelProvider, handing each one the
 * repository given to this factory.
 */
package com.cyvira.userprofilev2.settings.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class YourDataSettingsViewModelFactory(
    private val profileRepository: ProfileRepositoryImpl
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for this class or any supertype of it; any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(YourDataSettingsViewModel::class.java))
            return YourDataSettingsViewModel(profileRepository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
