package com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state starts with every field null, so the player lookup falls back to the simple player
 * until media is set.
 */
class FullscreenGameDetailsWidgetViewModel : BaseViewModel() {
    // **** UI State ****
    private val _uiState = MutableStateFlow(
        FullscreenGameDetailsWidgetUiState(
            communityId = null,
            gameId = null,
            icon = null,
            title = null,
            subtitle = null,
            extraText = null,
            media = null,
            contentData = null,
            error = null,
        )
    )

    /**
     * Exposed read-only; only this class can emit new states.
     */
    val uiState = _uiState.asStateFlow()
}
