/*
 * Reads the version NostraApplication stored in NetworkUtils. Before it is stored, the results are
 * 0 and an empty string.
 */
package com.cyvira.common.utils

import com.cyvira.network.utils.NetworkUtils

/**
 * The app's version as read at start-up (NostraApplication stores it in NetworkUtils).
 */
object AppVersionUtils {
    @JvmStatic
    fun getAppVersionCode(): Long = NetworkUtils.appVersionCode ?: 0L

    @JvmStatic
    fun getAppVersionName(): String = NetworkUtils.appVersionName.orEmpty()
}
