package com.cyvira.common.presentation.ui.widgets.exoplayer

object NostraExoPlayerManager {

    /**
     * Both shared players start with muted set, matching the zero volume each get() applies.
     */
    val simplePlayer =     SimpleNostraExoPlayerImpl().apply {
        muted=true
    }
    val liveStreamingPlayer =     LiveStreamingExoPlayerImpl().apply { muted=true }

    /** Releases the shared on-demand player; the next get() builds a fresh one. */
    fun releaseSimpleExoPlayer() {
        simplePlayer.release()
    }

    /** Releases the shared live-stream player; the next get() builds a fresh one. */
    fun releaseLiveStreamingPlayer() {
        liveStreamingPlayer.release()
    }
}
