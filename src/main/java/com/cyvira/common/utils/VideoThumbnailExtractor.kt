/*
 * Grabs one frame from a video uri using the application context. Any exception is printed and
 * yields null, and the retriever is released on every path.
 */
package com.cyvira.common.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider

object VideoThumbnailExtractor {

    fun extractThumbnail(uri: Uri): Bitmap? {
        val context = NostraAppProvider.getApp() as NostraApplication
        val retriever = MediaMetadataRetriever()

        return try {
            retriever.setDataSource(context, uri)
            // The frame can itself be null when none can be read.
            retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }
}
