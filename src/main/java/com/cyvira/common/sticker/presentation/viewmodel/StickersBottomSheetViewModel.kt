package com.cyvira.common.sticker.presentation.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sticker.data.StickersPagingSource
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl
import com.cyvira.network.NetworkRequestHandler

/**
 * Holds the sticker repository for the bottom sheet; it must be built through
 * StickersBottomSheetViewModelFactory because its constructor takes an argument.
 */
class StickersBottomSheetViewModel(
    val stickerRepository: StickerRepositoryImpl
) : BaseViewModel() {

    /** A new paging source over the sticker catalogue (Paging asks for one per refresh). */
    fun createStickerPagingSource(): StickersPagingSource = StickersPagingSource(stickerRepository)

    companion object {
        /** Builds the view model with a repository on a new request handler. */
        val Factory: ViewModelProvider.Factory
            get() = StickersBottomSheetViewModelFactory(StickerRepositoryImpl(NetworkRequestHandler()))
    }
}
