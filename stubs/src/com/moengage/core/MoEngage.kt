// Stand-in for MoEngage's core SDK (com.moengage:moe-android-sdk, not served): holds the app id,
// data center and notification config of the default instance; nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(
    val application: Application,
    val appId: String,
    val dataCenter: DataCenter,
    val notificationConfig: NotificationConfig?
) {

    class Builder(
        private val application: Application,
        private val appId: String,
        private val dataCenter: DataCenter
    ) {
        private var notificationConfig: NotificationConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig): Builder {
            notificationConfig = config
            return this
        }

        fun build(): MoEngage = MoEngage(application, appId, dataCenter, notificationConfig)
    }

    companion object {
        /** The instance set by initialiseDefaultInstance; null before the SDK is initialised. */
        @Volatile
        @JvmStatic
        var defaultInstance: MoEngage? = null
            private set

        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            // Only stores the instance, whereas MoEngage's initialiseDefaultInstance also starts
            // the SDK for that app id.
            defaultInstance = moEngage
        }
    }
}
