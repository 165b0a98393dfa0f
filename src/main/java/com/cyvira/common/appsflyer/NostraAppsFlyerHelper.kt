/*
 * Exposes a log tag taken from the class's simple name.
 */
package com.cyvira.common.appsflyer

class NostraAppsFlyerHelper {

    companion object {
        val TAG: String = NostraAppsFlyerHelper::class.java.simpleName

        class DeepLinkTypes

        class DeepLinkSubValues
    }
}
