/*
 * Builds BlockedUsersViewModel with the two repositories it needs, for use with ViewModelProvider.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

class BlockedUsersViewModelFactory(
    private val blockUserRepository: BlockUserRepositoryImpl,
    private val profileRepository: ProfileRepositoryImpl,
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom holds for BlockedUsersViewModel or any supertype of it; any other requested
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(BlockedUsersViewModel::class.java)) {
        BlockedUsersViewModel(blockUserRepository, profileRepository) as T
    } else {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
