/*
 * Wraps one ExoPlayer, built on first access of player, and adds a play extension that loops every
 * item and starts a given uri at once.
 */
package com.cyvira.common.presentation.ui.widgets.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerManager(context: Context) {

    val player by lazy {
        ExoPlayer.Builder(context).build()
    }

    companion object {

        /**
         * A null uri only sets the repeat mode and skips preparing and playing.
         */
        fun ExoPlayerManager.play(uri: Uri?) {
            player.repeatMode = Player.REPEAT_MODE_ALL
            val mediaItem = uri?.let { MediaItem.fromUri(it) }
            mediaItem?.let {
                // Writes only when the item's metadata already holds an extras bundle; otherwise
                // the ?. call skips the write.
                it.mediaMetadata.extras?.putInt("extras_id", -1)
                player.setMediaItem(it)
                player.prepare()
                player.play()
            }
        }
    }
}
