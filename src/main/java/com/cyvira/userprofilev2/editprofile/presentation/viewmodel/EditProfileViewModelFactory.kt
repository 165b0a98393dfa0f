/*
 * Supplies ViewModelProvider with an EditProfileViewModel that shares the repository handed to
 * this factory.
 */
package com.cyvira.userprofilev2.editprofile.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class EditProfileViewModelFactory(private val profileRepository: ProfileRepositoryImpl) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for supertypes, so asking for ViewModel itself returns this
        // view model.
        if (modelClass.isAssignableFrom(EditProfileViewModel::class.java)) {
            return EditProfileViewModel(profileRepository) as T
        }
        // Any other requested class fails here instead of receiving a wrongly typed instance.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
