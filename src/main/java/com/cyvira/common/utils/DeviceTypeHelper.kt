/*
 * Guesses whether the app runs on an emulator by matching known substrings in the Build fields. A
 * single match is enough, and every match is case-sensitive; for example, a Build.PRODUCT
 * containing "sdk" returns true.
 */
package com.cyvira.common.utils

import android.os.Build

object DeviceTypeHelper {

    /** True on an emulator, judged from the build fingerprint, model and hardware names. */
    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
}
