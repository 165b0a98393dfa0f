package com.cyvira.common.dependecyInversion

import android.app.Application
import com.cyvira.android.NostraApplication
import com.cyvira.network.utils.INetworkAppUtils

/**
 * Creates the [INetworkAppUtils] implementation used by the network module,
 * holding on to the given [application].
 */
fun networkAppUtilsInterfaceImpl(application: NostraApplication): INetworkAppUtils =
    object : INetworkAppUtils {
        val nostraApplication: NostraApplication = application

        override fun getApplication(): Application = nostraApplication
    }
