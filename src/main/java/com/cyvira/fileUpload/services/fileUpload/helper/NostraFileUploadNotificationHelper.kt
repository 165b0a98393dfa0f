package com.cyvira.fileUpload.services.fileUpload.helper

import android.app.Notification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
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
        /**
         * The id the service passes to startForeground.
         */
        const val FOREGROUND_NOTIFICATION_ID = 101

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

    /**
     * The notification the service runs in the foreground with.
     */
    fun createForegroundNotification(): Notification {
        notificationId = FOREGROUND_NOTIFICATION_ID
        progressValue = 0
        return buildNotification()
    }

    /**
     * Replaces the foreground notification with the current file's progress. Posting needs the
     * notification permission; without it the update is skipped.
     */
    fun updateProgressNotification(fileIndex: Int, message: String, bytesUploaded: Long, totalBytes: Long) {
        val app = NostraAppProvider.getApp() as NostraApplication
        progressValue = if (totalBytes > 0) ((bytesUploaded * 100) / totalBytes).toInt().coerceIn(0, 100) else 0
        val notification = NotificationCompat.Builder(app, "NostraFileUploadServiceNotification")
            .setContentTitle("Uploading media to Nostra")
            .setContentText(message)
            .setSmallIcon(android.R.drawable.ic_menu_upload)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, progressValue, totalBytes <= 0)
            .build()
        try {
            NotificationManagerCompat.from(app).notify(FOREGROUND_NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
