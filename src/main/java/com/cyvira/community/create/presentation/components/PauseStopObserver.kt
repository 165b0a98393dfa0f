/*
 * Lifecycle callback that, on ON_PAUSE, clears the held media state and stops the shared player;
 * every other event is ignored, and both case index paths behave the same.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager

class PauseStopObserver(private val playerManager: ExoPlayerManager, private val mediaState: MutableState<Any?>, private val caseIndex: Int) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(p1: LifecycleOwner, p2: Lifecycle.Event) {
        when (caseIndex) {
            0 -> {
                if (p2 == Lifecycle.Event.ON_PAUSE) {
                    mediaState.value = null
                    // Stop, unlike pause, puts the player into its idle state, so it needs prepare
                    // again before playback can resume.
                    playerManager.player.stop()
                }
            }
            else -> {
                if (p2 == Lifecycle.Event.ON_PAUSE) {
                    mediaState.value = null
                    playerManager.player.stop()
                }
            }
        }
    }
}
