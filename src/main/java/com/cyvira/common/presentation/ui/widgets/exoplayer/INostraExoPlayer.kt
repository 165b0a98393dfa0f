/*
 * Contract shared by both player wrappers: playback and mute control, a media source factory, and
 * get() to obtain the ExoPlayer.
 */
package com.cyvira.common.presentation.ui.widgets.exoplayer

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

interface INostraExoPlayer {
    fun resume()
    fun isMuted():Boolean
    fun setMuted(mute:Boolean)
    fun isPlaying2():Boolean
    fun pause()
    fun createMediaSourceFactory(): MediaSource.Factory
    fun get():ExoPlayer
}
