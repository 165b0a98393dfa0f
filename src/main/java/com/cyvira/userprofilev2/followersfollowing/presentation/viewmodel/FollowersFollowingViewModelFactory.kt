/*
 * Creates FollowersFollowingViewModel for ViewModelProvider, giving every instance the one
 * repository passed to this factory.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class FollowersFollowingViewModelFactory(private val profileRepository: ProfileRepositoryImpl) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any other class
        // throws.
        if (modelClass.isAssignableFrom(FollowersFollowingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FollowersFollowingViewModel(profileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
