/*
 * Activity extension helpers for the fullscreen game card screen. They cover back navigation,
 * choosing the shared player from the bound media, and reading the screen's data from the
 * launching intent. The data helper's failure path already navigates back, so callers only need to
 * handle the null result.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.ui

import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager
import com.cyvira.common.utils.showToast
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamedetails.data.model.MediaType
import com.cyvira.play.gamedetails.fullscreen.data.model.FullScreenGameDetailsWidgetScreenData

internal fun FullscreenGamePageWidgetActivity.onBackPressedDispatcher() = onBackPressedDispatcher.onBackPressed()

/**
 * The choice depends on uiState, so it must run after the data is bound. Before that, media is
 * null and the simple player is returned.
 */
internal fun FullscreenGamePageWidgetActivity.getExoPlayer() =
    if (viewModel.uiState.value.media?.mediaType == MediaType.LIVE) {
        NostraExoPlayerManager.liveStreamingPlayer
    } else {
        NostraExoPlayerManager.simplePlayer
    }

/**
 * The result is null when the SCREEN_DATA extra is missing or deserialization yields null.
 */
internal fun FullscreenGamePageWidgetActivity.getData(): FullScreenGameDetailsWidgetScreenData? {
    // Attempt to get data from the intent
    val fullScreenGameDetailsWidgetScreenData =
        intent?.getStringExtra("SCREEN_DATA")
            ?.let {
                ObjectSerializer.deserializeJsonToObject(
                    jsonString = it,
                    clazz = FullScreenGameDetailsWidgetScreenData.serializer()
                )
            }

    // On failure the helper logs, shows a toast and dispatches back, yet still returns null to the
    // caller.
    if (fullScreenGameDetailsWidgetScreenData == null) {
        NostraLogger.log("FullscreenGamePageWidgetActivity", "Could not extract data from intent")
        showToast(applicationContext)
        onBackPressedDispatcher.onBackPressed()
    }

    return fullScreenGameDetailsWidgetScreenData
}
