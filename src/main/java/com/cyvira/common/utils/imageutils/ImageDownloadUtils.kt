/*
 * Saves remote images in two ways. downloadImage hands the work to the system DownloadManager and
 * returns at once. urlToLocalFilePathSync copies the image into the app's cache directory itself
 * and blocks until it finishes. Both catch every exception, log it, and do not rethrow.
 */
package com.cyvira.common.utils.imageutils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.cyvira.common.NostraLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Saving remote images: to the public Downloads folder, or to a local cache file for sharing.
 */
object ImageUtils {
    private const val TAG = "ImageUtils"

    /** Hands [url] to the system DownloadManager, which saves it in Downloads and notifies. */
    @JvmStatic
    fun downloadImage(context: Context, url: String) {
        try {
            val uri = Uri.parse(url)
            // Uses the last path segment as the file name; a query string is not part of the path,
            // so ".../img/cat.png?s=1" gives "cat.png". Only a URL without any path falls back to
            // a timestamped name.
            val fileName = uri.lastPathSegment ?: "nostra_image_${System.currentTimeMillis()}.jpg"
            val request = DownloadManager.Request(uri)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The cast assumes the download service always exists on the device.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The returned download id is not kept. The download continues in the system after
            // this call returns, and later failures are not reported here.
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            NostraLogger.error(TAG, "Failed to download image: ${e.message}")
        }
    }

    /**
     * Copies [url] into the app cache and returns the file's path, or null when the copy fails.
     * Blocks the caller until the copy is done (the network work runs on the IO dispatcher).
     */
    @JvmStatic
    fun urlToLocalFilePathSync(context: Context, url: String?): String? {
        if (url.isNullOrEmpty()) return null
        // runBlocking holds the calling thread until the copy ends; called on the main thread, it
        // freezes the UI for the whole download.
        return runBlocking {
            withContext(Dispatchers.IO) {
                try {
                    // lastPathSegment is already percent-decoded, so "a%2Fb.jpg" becomes "a/b.jpg"
                    // and is trimmed to "b.jpg". Rejecting "." and ".." keeps the file directly
                    // inside cacheDir.
                    val name = Uri.parse(url).lastPathSegment?.substringAfterLast('/')
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                        ?: "shared_image_${System.currentTimeMillis()}.jpg"
                    // An existing cache file with the same name is overwritten.
                    val file = File(context.cacheDir, name)
                    // use closes both streams whether the copy succeeds or throws.
                    URL(url).openStream().use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    file.absolutePath
                } catch (e: Exception) {
                    NostraLogger.error(TAG, "Failed to download image: ${e.message}")
                    null
                }
            }
        }
    }
}
