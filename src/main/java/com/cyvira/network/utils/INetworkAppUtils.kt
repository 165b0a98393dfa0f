package com.cyvira.network.utils

import android.app.Application

/**
 * What the network module needs from the app; NetworkUtils only reads login state once an
 * instance is set.
 */
interface INetworkAppUtils {
    fun getApplication(): Application
}
