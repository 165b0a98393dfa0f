/*
 * Turns the repository's trial-status flow into one read-only StateFlow that the screen observes.
 * Each emission replaces the state with a copy, and fields that a branch does not set keep their
 * previous values. A successful response that does not allow generation raises the dialog flag and
 * stores the hours until reset.
 */
package com.cyvira.surface.art.videogalleryPicker.viewmodel

import androidx.lifecycle.viewModelScope

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.surface.art.commons.data.repository.AiLooksRepositoryImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGalleryPickerViewModel(private val aiLooksRepository: AiLooksRepositoryImpl) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow; uiState exposes the same values read-only.
     */
    private val uiStateFlow = MutableStateFlow(VideoGalleryPickerUiState())
    val uiState = uiStateFlow.asStateFlow()

    fun checkGenerationTrialStatus() {
        // Each call launches its own collection in viewModelScope, and collectLatest cancels
        // handling of an older emission when a newer one arrives.
        viewModelScope.launch {
            aiLooksRepository.checkGenerationTrialStatus()
                .collectLatest { result ->
                    when (result) {
                        Result.Loading ->{
                            uiStateFlow.update {
                                // A stale error from an earlier attempt is cleared as soon as a
                                // new check starts loading.
                                it.copy(isLoading = true, errorMsg = null)
                            }
                        }
                        is Result.Error -> {
                            uiStateFlow.update {
                                // If the error or its message is null, the state ends with
                                // isLoading false and errorMsg null.
                                it.copy(isLoading = false, errorMsg = result.error?.message)
                            }
                        }
                        is Result.Success -> {
                            // A success with no payload only clears isLoading and leaves the
                            // other fields as they were.
                            result.data.data?.let { response ->
                                uiStateFlow.update {
                                    // The dialog flag is the inverse of canGenerate: with
                                    // canGenerate false and resetInHours 5, the dialog is shown
                                    // and reports 5 hours.
                                    it.copy(
                                        isLoading = false,
                                        showTrialsExhaustedDialog = !response.canGenerate,
                                        resetInHours = response.resetInHours,
                                        errorMsg = null,
                                    )
                                }
                            } ?: uiStateFlow.update { it.copy(isLoading = false) }
                        }
                    }
                }
        }
    }
}
