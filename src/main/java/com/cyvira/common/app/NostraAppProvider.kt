package com.cyvira.common.app

import com.cyvira.android.NostraApplication

object NostraAppProvider {
    private var instance: NostraApplication? = null

    /** Called from NostraApplication.onCreate before anything asks for the app. */
    @JvmStatic
    fun setInstance(application: NostraApplication) {
        instance = application
    }

    @JvmStatic
    fun getApp(): NostraApp {

        // Throws until instance has been set, so it must be assigned before any caller asks for
        // the app.
        return instance ?: throw IllegalStateException("NostraAppProvider not initialized")
    }
}
