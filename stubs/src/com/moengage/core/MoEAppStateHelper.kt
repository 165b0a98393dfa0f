// Stand-in for MoEngage's core SDK (com.moengage:moe-android-sdk, not served): whether the app is in
// the background, read from this process's importance.
package com.moengage.core

import android.app.ActivityManager

object MoEAppStateHelper {
    @JvmStatic
    fun isAppBackground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
            info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
