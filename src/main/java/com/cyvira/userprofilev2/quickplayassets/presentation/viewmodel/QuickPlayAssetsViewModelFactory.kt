/*
 * Builds QuickPlayAssetsViewModel with the given profile repository whenever a ViewModelProvider
 * asks for that class or one of its supertypes. Any other class is rejected with
 * IllegalArgumentException.
 */
package com.cyvira.userprofilev2.quickplayassets.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class QuickPlayAssetsViewModelFactory(private val profileRepository: ProfileRepositoryImpl) :
    ViewModelProvider.Factory {

    /**
     * The cast holds because the isAssignableFrom check makes T a supertype of
     * QuickPlayAssetsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuickPlayAssetsViewModel::class.java)) {
            return QuickPlayAssetsViewModel(profileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
