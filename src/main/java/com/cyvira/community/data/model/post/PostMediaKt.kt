/*
 * Turns a Uri into PostMedia by classifying its MIME type and, only for videos, extracting a
 * thumbnail Bitmap.
 */
package com.cyvira.community.data.model.post

import android.net.Uri
import com.cyvira.common.utils.VideoThumbnailExtractor
import com.cyvira.common.utils.media.MediaTypeDetector
import android.graphics.Bitmap

fun Uri.toPostMedia(): PostMedia {
    val mimeType = MediaTypeDetector.getMimeType(this)

    // A null MIME type, or one not starting with image/ or video/, gives INVALID; for example,
    // application/pdf becomes INVALID and video/mp4 becomes VIDEO.
    val mediaType = when (mimeType) {
        null -> PostMediaType.INVALID
        else -> when {
            mimeType.startsWith("image/") -> PostMediaType.IMAGE
            mimeType.startsWith("video/") -> PostMediaType.VIDEO
            else -> PostMediaType.INVALID
        }
    }

    // Images and invalid media keep a null thumbnail.
    val thumb: Bitmap? = when (mediaType) {
        PostMediaType.VIDEO -> VideoThumbnailExtractor.extractThumbnail(this)
        else -> null
    }

    return PostMedia(
        uri = this,
        mediaType = mediaType,
        thumbnail = thumb
    )
}
