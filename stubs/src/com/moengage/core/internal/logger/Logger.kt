// Stand-in for MoEngage's core SDK (not served): the SDK's logger, writing to logcat.
package com.moengage.core.internal.logger

import android.util.Log

class Logger {
    companion object {
        /** logLevel as in MoEngage: 1 error, 2 warn, 3 info, 4 debug, 5 verbose. */
        @JvmStatic
        fun print(logLevel: Int = 3, throwable: Throwable? = null, message: () -> String) {
            val priority = when (logLevel) {
                1 -> Log.ERROR
                2 -> Log.WARN
                3 -> Log.INFO
                4 -> Log.DEBUG
                else -> Log.VERBOSE
            }
            Log.println(priority, "MoEngage", message() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }
}
