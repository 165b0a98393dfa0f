/*
 * Creates ProfileInfoViewModel instances for ViewModelProvider, handing each one the block-user
 * and profile repositories this factory was built with.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class ProfileInfoViewModelFactory(
    private val blockUserRepository: BlockUserRepositoryImpl,
    private val profileRepository: ProfileRepositoryImpl,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is ProfileInfoViewModel or one of its supertypes, so the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(ProfileInfoViewModel::class.java)) {
            return ProfileInfoViewModel(blockUserRepository, profileRepository) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
