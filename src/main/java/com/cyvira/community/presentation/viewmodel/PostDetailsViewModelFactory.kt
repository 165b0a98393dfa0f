/*
 * Builds a PostDetailsViewModel from the community and sticker repositories when ViewModelProvider
 * asks for one. A request for any class the view model cannot be assigned to is rejected with
 * IllegalArgumentException.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl
import com.cyvira.community.data.repository.CommunityRepositoryImpl

class PostDetailsViewModelFactory(val communityRepository: CommunityRepositoryImpl, val stickerRepository: StickerRepositoryImpl) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when the request is for a supertype such as ViewModel itself.
        if (!modelClass.isAssignableFrom(PostDetailsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return PostDetailsViewModel(communityRepository, stickerRepository) as T
    }
}
