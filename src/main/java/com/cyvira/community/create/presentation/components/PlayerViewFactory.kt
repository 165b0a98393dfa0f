/*
 * Builds a PlayerView bound to the shared player so it can be hosted in a Compose view, and
 * ignores its argument; both case indexes build the same view.
 */
package com.cyvira.community.create.presentation.components

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager

class PlayerViewFactory(private val context: Context, private val playerManager: ExoPlayerManager, private val caseIndex: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                PlayerView(context, null).apply {
                    // The controller is hidden and disabled, so taps on the video show no playback
                    // controls.
                    hideController()
                    useController = false
                    resizeMode = 0
                    player = playerManager.player
                    // -1 is MATCH_PARENT, so the view fills its container in both directions.
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                }
            }
            else -> {
                PlayerView(context, null).apply {
                    hideController()
                    useController = false
                    resizeMode = 0
                    player = playerManager.player
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                }
            }
        }
    }
}
