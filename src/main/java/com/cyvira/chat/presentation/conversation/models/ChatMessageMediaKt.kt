/*
 * Builds a ChatMessageMedia from a Uri by sorting its MIME type into image, video or invalid. For
 * videos only, a thumbnail is taken from the Uri; the result starts unselected with no thumbnail
 * URL.
 */
package com.cyvira.chat.presentation.conversation.models

import android.net.Uri
import com.cyvira.common.utils.VideoThumbnailExtractor
import com.cyvira.common.utils.media.MediaTypeDetector

fun Uri.fromUri(): ChatMessageMedia {
    val mimeType =
        MediaTypeDetector.getMimeType(
            this
        )
    // A null MIME type gives null here and falls through both checks to INVALID; for example,
    // "video/mp4" gives VIDEO.
    val mimeMediaType = when (mimeType?.startsWith("image/")) {
        true -> ChatMessageMediaType.IMAGE
        else -> when (mimeType?.startsWith("video/")) {
            true -> ChatMessageMediaType.VIDEO
            else -> ChatMessageMediaType.INVALID
        }
    }

    // Only videos get a locally extracted thumbnail
    val thumbnail = when (mimeMediaType) {
        ChatMessageMediaType.VIDEO -> VideoThumbnailExtractor
                .extractThumbnail(
                    this
                )
        else -> null
    }

    return ChatMessageMedia(
        uri = this,
        mediaType = mimeMediaType,
        thumbnail = thumbnail,
        thumbnailUrl = null,
        isSelected = false
    )
}
