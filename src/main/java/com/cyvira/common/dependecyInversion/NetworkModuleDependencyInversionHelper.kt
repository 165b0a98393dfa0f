package com.cyvira.common.dependecyInversion

import com.cyvira.android.NostraApplication
import com.cyvira.network.utils.INetworkAppUtils

/**
 * Creates the [INetworkAppUtils] implementation used by the network module,
 * holding on to the given [application].
 */
fun networkAppUtilsInterfaceImpl(application: NostraApplication): INetworkAppUtils =
    object : INetworkAppUtils {
        // Kept as a member of the anonymous object only; INetworkAppUtils callers cannot reach it
        // through the interface type.
        val nostraApplication: NostraApplication = application
    }
