/*
 * Builds StickersBottomSheetViewModel for ViewModelProvider, passing each one this factory's
 * repository; asking for any other class throws IllegalArgumentException.
 */
package com.cyvira.common.sticker.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl

class StickersBottomSheetViewModelFactory(
    private val stickerRepository: StickerRepositoryImpl,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, so the unchecked cast to T holds.
        return if (modelClass.isAssignableFrom(StickersBottomSheetViewModel::class.java)) {
            StickersBottomSheetViewModel(
                stickerRepository
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
