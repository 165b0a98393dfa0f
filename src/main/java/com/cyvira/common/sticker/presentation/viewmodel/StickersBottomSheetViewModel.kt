package com.cyvira.common.sticker.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl

/**
 * Holds the sticker repository for the bottom sheet; it must be built through
 * StickersBottomSheetViewModelFactory because its constructor takes an argument.
 */
@Suppress("unused")
class StickersBottomSheetViewModel(
    private val stickerRepository: StickerRepositoryImpl
) : BaseViewModel() {

}
