/*
 * Process-wide switches that each UniWebView copies into its settings only in its init block, so a
 * change affects only web views created afterwards.
 */
package com.dralanix.uniwebview

/**
 * Global switches set by the host before web views are created; each new web view reads them.
 * [flagB]: media may play without a user gesture. [flagD]: JavaScript may open windows.
 */
object Flags {
    @JvmStatic
    var flagB: Boolean = false

    @JvmStatic
    var flagD: Boolean = false

    /** Remote debugging of every web view (chrome://inspect). */
    @JvmStatic
    var webContentsDebuggingEnabled: Boolean = false
}
