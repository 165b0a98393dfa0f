/*
 * Snapshot of the fullscreen card screen. Every field is nullable, and a non-null error means no
 * media was chosen for display.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel

import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.data.model.Media

data class FullscreenGameDetailsWidgetUiState(
    val communityId: String?,
    val gameId: String?,
    val title: String?,
    val icon: String?,
    val media: Media?,
    val subtitle: String?,
    val extraText: String?,
    val contentData: GamePageSection?,
    val error: String?,
)
