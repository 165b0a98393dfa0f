/*
 * Serializable snapshot of the picker screen; the defaults mean not loading, no dialog, zero hours
 * and no error.
 */
package com.cyvira.surface.art.videogalleryPicker.viewmodel

import kotlinx.serialization.Serializable

@Serializable
data class VideoGalleryPickerUiState(
    val isLoading: Boolean = false,
    val showTrialsExhaustedDialog: Boolean = false,
    val resetInHours: Int = 0,
    val errorMsg: String? = null,
)
