/*
 * Filters messages against one shared threshold, then writes critical ones as errors, info ones as
 * info and all others as debug lines in logcat.
 */
package com.dralanix.uniwebview

import android.util.Log

/**
 * Log levels, most verbose first; messages below the logger's level are dropped.
 */
enum class LogLevel2(val value: Int) {
    VERBOSE(0),
    DEBUG(10),
    INFO(20),
    CRITICAL(80),
    OFF(99),
}

/**
 * The plug-in's logger, writing to logcat under the "UniWebView" tag.
 */
class Logger2 private constructor() {
    var level: LogLevel2 = LogLevel2.CRITICAL

    fun log(level: LogLevel2, message: String) {
        // Compares numeric values: with the default CRITICAL threshold (80), a DEBUG message (10)
        // is dropped and only CRITICAL or OFF messages pass.
        if (level.value < this.level.value) return
        when (level) {
            LogLevel2.CRITICAL -> Log.e(TAG, message)
            LogLevel2.INFO -> Log.i(TAG, message)
            else -> Log.d(TAG, message)
        }
    }

    companion object {
        private const val TAG = "UniWebView"

        @JvmStatic
        val instance: Logger2 = Logger2()
    }
}
