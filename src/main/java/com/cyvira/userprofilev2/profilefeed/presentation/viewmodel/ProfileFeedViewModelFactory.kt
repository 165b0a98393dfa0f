/*
 * Builds ProfileFeedViewModel for ViewModelProvider, passing in the two repositories this factory
 * holds.
 */
package com.cyvira.userprofilev2.profilefeed.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class ProfileFeedViewModelFactory(
    private val profileRepository: ProfileRepositoryImpl,
    private val communityRepository: CommunityRepositoryImpl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ProfileFeedViewModel or any of its supertypes, so the unchecked
        // cast to T holds. Any other requested class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(ProfileFeedViewModel::class.java)) {
            ProfileFeedViewModel(profileRepository, communityRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
