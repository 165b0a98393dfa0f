// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not
// served), which the AppsFlyer SDK asks for the install referrer on start. The GetApps store is
// not on this host, so the connection always reports FEATURE_NOT_SUPPORTED and is never ready.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor(private val context: Context) {

    private var ready = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        ready = false
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
    }

    fun isReady(): Boolean = ready

    fun endConnection() {
        ready = false
    }

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("GetApps referrer service is not connected")

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient(context)
    }

    companion object {
        const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
