/*
 * Thin wrappers over android.util.Log, one per level from verbose to error. @JvmStatic lets Java
 * call them as static methods, and a null message is written as the text null.
 */
package com.cyvira.common

import android.util.Log

/**
 * App-wide logger: each level writes the tag and message to Logcat.
 */
object NostraLogger {

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.v(tag, message ?: "null")
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag, message ?: "null")
    }

    @JvmStatic
    fun info(tag: String?, message: String?) {
        Log.i(tag, message ?: "null")
    }

    @JvmStatic
    fun warning(tag: String?, message: String?) {
        Log.w(tag, message ?: "null")
    }

    @JvmStatic
    fun error(tag: String?, message: String?) {
        Log.e(tag, message ?: "null")
    }
}
