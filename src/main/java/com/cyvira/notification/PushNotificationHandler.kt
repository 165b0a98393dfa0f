/*
 * Handles MoEngage push callbacks. While a notification is built, it loads the image at the
 * payload's large_icon_url and sets it as the large icon. When a push arrives, a
 * SUPERSET_FORCE_SYNC screen name starts a background sync and hides the notification; any other
 * push is shown only while the app is in the background. On a tap, it stores the target screen in
 * InMemorySessionDataHolder before opening the splash.
 */
package com.cyvira.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import coil.ImageLoader
import coil.executeBlocking
import coil.request.ImageRequest
import com.moengage.core.MoEAppStateHelper
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener
import com.cyvira.android.NostraApplication
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.superset.sync.SuperSetEventSyncHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationHandler(processId: String) : PushMessageListener(processId) {
    override fun customizeNotificationBuilder(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        notificationPayload: NotificationPayload
    ) {
        // The default customization runs first, and the large icon is then set on the same
        // builder.
        super.customizeNotificationBuilder(
            notificationBuilder,
            context,
            notificationPayload
        )
        // A missing key gives null, which Coil reports as an error; the target's onError does
        // nothing, so the notification is left without a large icon.
        val largeIconUrl = notificationPayload.payload.getString("large_icon_url")

        val target: CustomizeNotificationTarget =
            CustomizeNotificationTarget(notificationBuilder)

        // executeBlocking holds the calling thread until the load ends, so the icon is already on
        // the builder when this method returns.
        target.let {
            // load the large icon synchronously; the target sets it on the builder
            ImageLoader.Builder(NostraAppProvider.getApp() as NostraApplication)
                .build()
                .executeBlocking(
                    ImageRequest.Builder(NostraAppProvider.getApp() as NostraApplication)
                        .data(largeIconUrl)
                        .target(target)
                        .build()
                )
        }
    }

    /**
     * The superclass result is ignored; the return value comes only from the checks below.
     */
    override fun isNotificationRequired(context: Context, payload: Bundle): Boolean {
        super.isNotificationRequired(context, payload)

        val notificationTypeString =
            payload.getString(KEY_SCREEN_NAME)?.uppercase()
        // For example, a screen_name of "superset_force_sync" is uppercased and matches, so a sync
        // is launched and false is returned.
        if (!TextUtils.isEmpty(notificationTypeString) &&
            notificationTypeString!!.equals(
                "SUPERSET_FORCE_SYNC",
                ignoreCase = true
            )
        ) {
            NostraLogger.log(TAG, "Notification received: SUPERSET_FORCE_SYNC")
            // The sync runs on a new IO scope and is not awaited, so this method returns straight
            // away.
            CoroutineScope(Dispatchers.IO).launch {
                SuperSetEventSyncHelper().performSync()
            }
            return false
        }
        return MoEAppStateHelper.isAppBackground()
    }

    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        super.onNotificationClick(activity, payload)
        // The uppercased screen_name is matched against the ScreenName constants; a missing key or
        // unknown name falls back to HOME.
        val screenName = payload.getString(KEY_SCREEN_NAME)?.uppercase()
            ?.let { name -> RedirectionConstants.ScreenName.values().firstOrNull { it.name == name } }
            ?: RedirectionConstants.ScreenName.HOME

        // screen_data is passed on unparsed and is null when the key is absent.
        val screenData = payload.getString(KEY_SCREEN_DATA)

        val redirectionDataModel = NostraRedirectionDataModel(
            screenName = screenName,
            data = screenData
        )
        NostraLogger.log(
            TAG, "onNotificationClick, redirectionDataModel: $redirectionDataModel"
        )

        // The redirection data is stored before the splash opens, so the splash can read it from
        // the holder.
        InMemorySessionDataHolder.setData(
            InMemorySessionDataHolder.DataIdentifier.NOTIFICATION_REDIRECTION_DATA,
            redirectionDataModel
        )
        NostraRedirectionManager.openSplash(activity.application)
        return true
    }

    override fun onNotificationReceived(context: Context, payload: Bundle) {
        super.onNotificationReceived(context, payload)
        NostraLogger.log(TAG, "onNotificationReceived, payload: $payload")
    }


    /**
     * Bundle keys read from the push payload.
     */
    companion object {
        private const val TAG = "PUSH_NOTIF_TAG"
        private const val KEY_SCREEN_NAME = "screen_name"
        private const val KEY_SCREEN_DATA = "screen_data"
    }
}
