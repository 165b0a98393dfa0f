package com.cyvira.notification

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import coil.target.Target

/**
 * Puts the loaded image on the builder as its large icon; start and error callbacks leave the
 * builder untouched.
 */
internal class CustomizeNotificationTarget(private val builder:NotificationCompat.Builder) : Target {


    override fun onError(error: Drawable?) {
    }

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        // the loaded drawable is a bitmap, use it as the large icon
        val drawableToBitmap = (result as BitmapDrawable).bitmap
        builder.setLargeIcon(drawableToBitmap)
    }

}
