package com.cyvira.common.user.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.common.block.BlockUserRepositoryImpl

/**
 * Factory for creating [BlockUserConfirmationViewModel] instances with proper dependency injection.
 *
 * This factory handles the creation of the ViewModel when the required dependency
 * (block user repository) is needed.
 */
class BlockUserConfirmationViewModelFactory(
    private val blockUserRepository: BlockUserRepositoryImpl,
) : ViewModelProvider.Factory {
    /**
     * The cast is safe only after the isAssignableFrom check below has passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this view model or one of its supertypes is accepted. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(BlockUserConfirmationViewModel::class.java)) {
            return BlockUserConfirmationViewModel(blockUserRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
