/*
 * Shares a local image through a FileProvider content URI and the system chooser.
 */
package com.cyvira.surface.art.fullscreen

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a downloaded look with other apps.
 */
object ShareUtilsCompose {
    private const val FILE_PROVIDER_AUTHORITY = "com.cyvira.android.fileProvider"

    /**
     * Opens the share sheet for the local image at [filePath]; a missing file only shows a toast.
     */
    fun checkPermissionAndShareLocalFile(context: Context, filePath: String?) {
        val file = filePath?.let { File(it) }
        if (file == null || !file.exists()) {
            Toast.makeText(context, "Unable to share this image", Toast.LENGTH_SHORT).show()
            return
        }
        // Throws IllegalArgumentException when the file lies outside the paths configured for this
        // authority.
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without storage permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets a non-activity context start the chooser; a null title uses the system
        // default.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
