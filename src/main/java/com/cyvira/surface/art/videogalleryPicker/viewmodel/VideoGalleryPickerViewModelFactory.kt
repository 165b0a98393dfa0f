/*
 * Lets ViewModelProvider build VideoGalleryPickerViewModel with its repository. Any class that
 * fails the check below raises an exception.
 */
package com.cyvira.surface.art.videogalleryPicker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvira.surface.art.commons.data.repository.AiLooksRepositoryImpl

class VideoGalleryPickerViewModelFactory(private val aiLooksRepository: AiLooksRepositoryImpl) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for supertypes, so requesting ViewModel itself returns this
        // view model.
        if (modelClass.isAssignableFrom(VideoGalleryPickerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VideoGalleryPickerViewModel(aiLooksRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
