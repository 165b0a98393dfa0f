// Stand-in for MoEngage's push SDK (pushbase, not served): keeps the registered message listener,
// creates the default channel and turns a push payload into a notification through that listener;
// a tap goes to PushTracker, which hands the click to the listener.
package com.moengage.pushbase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.MoEngage
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {

    @Volatile
    var messageListener: PushMessageListener? = null
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    fun setUpNotificationChannels(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(DEFAULT_CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * Hands a received push message to the listener and, when it wants one, posts the
     * notification; a tap opens PushTracker with the message as extras.
     */
    fun handlePushPayload(context: Context, payload: Bundle) {
        val listener = messageListener ?: PushMessageListener(MoEngage.defaultInstance?.appId.orEmpty())
        listener.onNotificationReceived(context, payload)
        if (!listener.isNotificationRequired(context, payload)) return

        val config = MoEngage.defaultInstance?.notificationConfig
        val builder = NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
            .setContentTitle(payload.getString("gcm_title"))
            .setContentText(payload.getString("gcm_alert"))
            .setSmallIcon(config?.smallIcon?.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setAutoCancel(true)
        val clickIntent = Intent(context, PushTracker::class.java).putExtras(payload)
        builder.setContentIntent(
            PendingIntent.getActivity(
                context, payload.hashCode(), clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        listener.customizeNotificationBuilder(builder, context, NotificationPayload(payload))
        try {
            NotificationManagerCompat.from(context).notify(payload.hashCode(), builder.build())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "moe_default_channel"

        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
