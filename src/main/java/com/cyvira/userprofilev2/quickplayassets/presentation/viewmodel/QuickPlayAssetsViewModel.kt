package com.cyvira.userprofilev2.quickplayassets.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Keeps the profile repository for quick-play asset loading.
 */
class QuickPlayAssetsViewModel(
    val profileRepository: ProfileRepositoryImpl,
) : BaseViewModel() {

    /** Screen state shared with the asset capture flow. */
    val uiState = MutableStateFlow(QuickPlayAssetsUiState())
}

/** Whether an asset capture is in progress. */
data class QuickPlayAssetsUiState(
    val isCapturing: Boolean = false,
)
