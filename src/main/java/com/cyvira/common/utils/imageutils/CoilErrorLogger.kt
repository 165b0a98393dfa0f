/*
 * Coil logger that reports only failures carrying a throwable, forwarding the throwable's message
 * to NostraLogger under the "Coil" tag.
 */
package com.cyvira.common.utils.imageutils

import android.util.Log

import coil.util.Logger

import com.cyvira.common.NostraLogger

class CoilErrorLogger : Logger {
    override var level: Int = Log.ERROR

    override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
        // Entries with a text message are dropped, as are throwables whose message is null.
        if (message == null && throwable != null) {
            throwable.message?.let { NostraLogger.error("Coil", it) }
        }
    }
}
