/*
 * A single lazily built instance that callers reach only through getInstance, because the
 * constructor is private. getExoPlayer reads NostraExoPlayerManager.simplePlayer on every call and
 * stores nothing itself.
 */
package com.cyvira.chat.presentation.conversation.ui

import com.cyvira.common.presentation.ui.widgets.exoplayer.INostraExoPlayer
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager

/**
 * Hands out the app's shared simple player; screens attach to it and detach again, but never
 * release it.
 */
class NostraExoPlayerFactory private constructor() {

    fun getExoPlayer(): INostraExoPlayer = NostraExoPlayerManager.simplePlayer

    companion object {
        private val sharedInstance by lazy { NostraExoPlayerFactory() }

        fun getInstance(): NostraExoPlayerFactory = sharedInstance
    }
}
