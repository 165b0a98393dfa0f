/*
 * Looks up a Uri's name, size, MIME type and file path through the application's ContentResolver.
 * Each method gets the app from NostraAppProvider and branches on the scheme: content URIs are
 * queried, and file URIs are read from their path. Missing data gives null or zero. The exception
 * is getMediaType, which throws if its cursor lacks the DATA column.
 */
package com.cyvira.common.utils.media

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.documentfile.provider.DocumentFile

import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider

import java.io.File

object MediaTypeDetector {
    fun getFileName(uri: Uri): String? {
        val app = NostraAppProvider.getApp() as NostraApplication

        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                app.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }
                    if (columnIndex != null) {
                        // If the cursor is empty, moveToFirst returns false and null is
                        // returned.
                        if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                    } else {
                        null
                    }
                }
            }
            ContentResolver.SCHEME_FILE -> uri.lastPathSegment
            else -> DocumentFile.fromSingleUri(app, uri)?.name
        }
    }

    /**
     * Returns 0 when the size is unknown, the file is missing, or the scheme is neither content
     * nor file.
     */
    fun getFileSize(uri: Uri): Long {
        val app = NostraAppProvider.getApp() as NostraApplication
        var size = 0L

        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        // Providers may leave SIZE null when they do not know the length; size
                        // then stays 0.
                        if (!cursor.isNull(columnIndex)) {
                            size = cursor.getLong(columnIndex)
                        }
                    }
                }
            }
            ContentResolver.SCHEME_FILE -> {
                // A file URI without a path, or one pointing at a missing file, leaves size at 0.
                uri.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        size = file.length()
                    }
                }
            }
        }

        return size
    }

    fun getMimeType(uri: Uri): String? {
        val app = NostraAppProvider.getApp() as NostraApplication
        return app.contentResolver.getType(uri)
    }

    /**
     * For example, ".../photo.png" gives the extension "png" and then "image/png"; a URL with no
     * extension gives null.
     */
    fun getMimeTypeFromUrl(url: String): String? {
        val app = NostraAppProvider.getApp() as NostraApplication
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)

        return if (extension.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else {
            null
        }
    }

    /**
     * File URIs return their path directly; content URIs return the DATA column, which many
     * providers do not expose.
     */
    fun getFilePath(uri: Uri): String? {
        val app = NostraAppProvider.getApp() as NostraApplication
        var filePath: String? = null

        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                filePath = uri.path
            }
            ContentResolver.SCHEME_CONTENT -> {
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                app.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Stays null if the provider does not expose the DATA column.
                        val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (columnIndex >= 0) filePath = cursor.getString(columnIndex)
                    }
                }
            }
            else -> {
                // Any other scheme is logged and returns null.
                NostraLogger.error("UriHelper", "Unsupported URI scheme: ${uri.scheme}")
            }
        }

        return filePath
    }

    /**
     * A MediaType category is worked out from the MIME prefix, but the return value is the DATA
     * column read from the Uri, or null.
     */
    fun getMediaType(uri: Uri): String? {
        val app = NostraAppProvider.getApp() as NostraApplication
        val mimeType = getMimeType(uri)
        // The detected type does not change the query below
        val mediaType = when {
            mimeType == null -> MediaType.UNKNOWN
            mimeType.startsWith("image/") -> MediaType.IMAGE
            mimeType.startsWith("audio/") -> MediaType.AUDIO
            mimeType.startsWith("video/") -> MediaType.VIDEO
            // These are exact matches, so any document or archive type not listed, such as a newer
            // Office format, falls to UNKNOWN.
            mimeType in listOf("application/pdf", "application/msword", "application/vnd.ms-excel") -> MediaType.DOCUMENT
            mimeType in listOf("application/zip", "application/x-rar-compressed") -> MediaType.ARCHIVE
            else -> MediaType.UNKNOWN
        }

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        var imagePath: String? = null

        // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks DATA.
        // getFilePath checks the index instead of throwing.
        app.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // An empty cursor leaves the path null.
            if (cursor.moveToFirst()) imagePath = cursor.getString(columnIndex)
        }

        return imagePath
    }
}
