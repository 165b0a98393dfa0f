/*
 * Serializable reference to a media file by path and optional MIME type.
 */
package com.cyvira.network

import kotlinx.serialization.Serializable

@Serializable
data class MediaFileData(
    val filePath: String?,
    val mimeType: String?
)
