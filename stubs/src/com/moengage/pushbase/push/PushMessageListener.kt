// Stand-in for MoEngage's push SDK (pushbase, not served): the app's hooks into push handling. The
// defaults show every message and leave clicks to the SDK.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.moengage.pushbase.model.NotificationPayload

open class PushMessageListener(val appId: String) {

    open fun onNotificationReceived(context: Context, payload: Bundle) {
    }

    open fun isNotificationRequired(context: Context, payload: Bundle): Boolean = true

    open fun customizeNotificationBuilder(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        notificationPayload: NotificationPayload
    ) {
    }

    /** Returns true when the app handled the click itself. */
    open fun onNotificationClick(activity: Activity, payload: Bundle): Boolean = false
}
