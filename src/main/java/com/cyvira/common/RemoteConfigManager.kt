/*
 * Reads values from Firebase Remote Config. Any exception is logged and replaced with a fallback:
 * false for booleans and an empty string for the terms text. The nested RemoteConfigKeys object
 * holds the parameter names. getDefaults supplies in-app defaults for the two boolean keys.
 */
package com.cyvira.common

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object RemoteConfigManager {

    // 定义默认配置值
    private val defaults = mapOf(
        RemoteConfigKeys.FB_LOGIN_ENABLED to false,
        RemoteConfigKeys.ENABLE_DISCUSSIONS to true
    )

    /** The in-app default values, set on Remote Config at start-up. */
    fun getDefaults(): Map<String, Any> = defaults

    /**
     * A failed lookup returns false, so callers cannot tell a read error from a flag that is off.
     */
    fun getBoolean(key: String): Boolean {
        return try {
            Firebase.remoteConfig.getBoolean(key)
        } catch (e: Exception) {
            NostraLogger.error("RemoteConfigManager", "Error getting boolean value for key $key: ${e.message}")
            false
        }
    }

    // 获取 String 类型值
    fun getPrecheckTncString(): String {
        // Takes its key from RemoteConfigKeys.PRECHECK_TNC, which has no entry in the defaults
        // map.
        return try {
            Firebase.remoteConfig.getString(RemoteConfigKeys.PRECHECK_TNC)
        } catch (e: Exception) {
            NostraLogger.error("RemoteConfigManager", "Error getting string value for key ${RemoteConfigKeys.PRECHECK_TNC}: ${e.message}")
            ""
        }
    }

    // 定义所有可用的 Remote Config Key
    object RemoteConfigKeys {
        /**
         * These strings must match the parameter names defined in Remote Config, or lookups fall
         * back to defaults.
         */
        const val FB_LOGIN_ENABLED = "fb_login"
        const val PRECHECK_TNC = "precheck_tnc"
        const val ENABLE_DISCUSSIONS = "enable_discussions"
    }
}
