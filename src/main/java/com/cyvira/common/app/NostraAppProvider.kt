package com.cyvira.common.app

import com.cyvira.android.NostraApplication

object NostraAppProvider {
    var instance: NostraApplication? = null

    fun getApp(): NostraApp {

        // Throws until instance has been set, so it must be assigned before any caller asks for
        // the app.
        return instance ?: throw IllegalStateException("NostraAppProvider not initialized")
    }
}
