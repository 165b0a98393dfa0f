// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not
// served): the connection callbacks.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
