/*
 * Holds the image screen's startup and control callbacks. They read its data from the intent,
 * resume its postponed enter transition, toggle its overlay and close it through the back
 * dispatcher.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.common.NostraLogger
import com.cyvira.common.utils.showToast
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreenImageActivityScreenData
import com.cyvira.network.utils.ObjectSerializer

// Reads the screen data from the intent; closes the screen if it is missing
internal class FullScreenImageDataLoader(
    private val activity: FullScreenImageActivity
) : () -> FullScreenImageActivityScreenData? {
    override fun invoke(): FullScreenImageActivityScreenData? {
        // Only a missing "SCREEN_DATA" extra yields null here. A malformed JSON string makes
        // decodeFromString throw, and that is not caught.
        val screenData = activity.intent.getStringExtra("SCREEN_DATA")?.let {
            ObjectSerializer.json.decodeFromString(FullScreenImageActivityScreenData.serializer(), it)
        }
        if (screenData == null) {
            NostraLogger.debug(FullScreenImageActivity.TAG, "Could not extract data from intent")
            showToast(activity.applicationContext)
            // The back press goes through the dispatcher, so any registered back callback handles
            // the close. The caller must stop setup when null is returned.
            activity.onBackPressedDispatcher.onBackPressed()
            return null
        }
        return screenData
    }
}

internal class StartPostponedTransitionCallback(
    private val activity: FullScreenImageActivity
) : () -> Unit {
    override fun invoke() {
        activity.supportStartPostponedEnterTransition()
    }
}

// Toggles the overlay controls
internal class ToggleControlsCallback(
    private val activity: FullScreenImageActivity
) : () -> Unit {
    override fun invoke() {
        // The flag is flipped before updateOverlayVisibility reads it.
        activity.areControlsVisible = !activity.areControlsVisible
        activity.updateOverlayVisibility()
    }
}

internal class ImageCloseCallback(
    private val activity: FullScreenImageActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
