/*
 * Wraps one activity helper as a no-argument function selected by a type code.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.ui

class GameFullScreenCallback<R>(
    val activity: FullscreenGamePageWidgetActivity,
    private val type: Int
) : () -> R {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): R {
        // 0 means back, 1 means player and any other code means data; R must match that result.
        return when (type) {
            0 -> activity.onBackPressedDispatcher()
            1 -> activity.getExoPlayer()
            else -> activity.getData()
        } as R

    }
}
