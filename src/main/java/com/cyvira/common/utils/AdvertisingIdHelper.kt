/*
 * Keeps one process-wide AdvertisingIdHelper that is set through setInstance.
 */
package com.cyvira.common.utils

/**
 * The app-wide advertising id helper, set once at start-up. The login flow reads the id from the
 * session holder (ADVERTISING_ID).
 */
class AdvertisingIdHelper {

    companion object {
        @Volatile
        private var instance: AdvertisingIdHelper? = null

        @JvmStatic
        fun setInstance(helper: AdvertisingIdHelper) {
            instance = helper
        }
    }
}
