/*
 * Reads the video screen's data from the intent, and closes the screen through the back dispatcher
 * when the data is missing or when the close control is used.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.common.NostraLogger
import com.cyvira.common.utils.showToast
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreenVideoActivityScreenData
import com.cyvira.network.utils.ObjectSerializer

// Reads the screen data from the intent; closes the screen if it is missing
internal class FullScreenVideoDataLoader(
    private val activity: FullScreenVideoActivity
) : () -> FullScreenVideoActivityScreenData? {
    override fun invoke(): FullScreenVideoActivityScreenData? {
        // A missing extra gives null. Malformed JSON throws from decodeFromString rather than
        // returning null.
        val screenData = activity.intent.getStringExtra("SCREEN_DATA")?.let {
            ObjectSerializer.json.decodeFromString(FullScreenVideoActivityScreenData.serializer(), it)
        }
        if (screenData == null) {
            NostraLogger.debug(FullScreenVideoActivity.TAG, "Could not extract data from intent")
            showToast(activity.applicationContext)
            // The caller must stop setup on null, because the close only goes through the back
            // dispatcher.
            activity.onBackPressedDispatcher.onBackPressed()
            return null
        }
        return screenData
    }
}

internal class VideoCloseCallback(
    private val activity: FullScreenVideoActivity
) : () -> Unit {
    override fun invoke() {
        // Closing via the dispatcher runs the registered back handling rather than finishing
        // directly.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
