package com.cyvira.fileUpload.services.fileUpload.helper

import android.app.Notification
import androidx.core.app.NotificationCompat
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider

/**
 * Notification helper for file upload status
 */
class NostraFileUploadNotificationHelper {

    /**
     * Builds the notification
     */
    companion object {
        fun buildNotification(): Notification {
            // The cast throws unless the app is a NostraApplication. On Android 8 and later, a
            // channel with this id must exist for the notification to show.
            val notificationBuilder = NotificationCompat.Builder(
                NostraAppProvider.getApp() as NostraApplication, "NostraFileUploadServiceNotification"
            )
                .setContentTitle("Uploading media to Nostra")
                .setContentText("in progress...")
                .setSmallIcon(android.R.drawable.ic_menu_upload)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setContentIntent(null)

            // As ongoing, users cannot swipe it away, and with no content intent a tap does
            // nothing.
            return notificationBuilder.build()
        }
    }

    /**
     * Notification ID
     */
    var notificationId: Int = 0

    /**
     * Progress of the upload
     */
    var progressValue = 0
}
