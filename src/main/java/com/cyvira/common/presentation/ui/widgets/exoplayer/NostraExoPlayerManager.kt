package com.cyvira.common.presentation.ui.widgets.exoplayer

object NostraExoPlayerManager {

    /**
     * Both shared players start with muted set, matching the zero volume each get() applies.
     */
    val simplePlayer =     SimpleNostraExoPlayerImpl().apply {
        muted=true
    }
    val liveStreamingPlayer =     LiveStreamingExoPlayerImpl().apply { muted=true }

}
