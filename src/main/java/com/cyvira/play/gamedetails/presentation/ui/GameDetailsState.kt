package com.cyvira.play.gamedetails.presentation.ui

import com.cyvira.network.ErrorResponse
import com.cyvira.play.gamedetails.data.model.GameDetailsData

/**
 * Data class that represents the game page screen state
 */
data class GameDetailsState(
    val gameDetailData: GameDetailsData?,
    val isLoading: Boolean,
    val error: ErrorResponse?
)
