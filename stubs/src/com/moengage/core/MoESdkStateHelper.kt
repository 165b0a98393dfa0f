// Stand-in for MoEngage's core SDK (com.moengage:moe-android-sdk, not served): SDK switches; only
// the advertising-id tracking flag is kept.
package com.moengage.core

import android.content.Context

object MoESdkStateHelper {
    @Volatile
    var isAdIdTrackingEnabled: Boolean = false
        private set

    @JvmStatic
    fun enableAdIdTracking(context: Context) {
        isAdIdTrackingEnabled = true
    }
}
