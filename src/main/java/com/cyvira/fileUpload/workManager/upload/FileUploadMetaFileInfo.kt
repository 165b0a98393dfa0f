/*
 * Serializable file name, extension and MIME type attached to an upload request.
 */
package com.cyvira.fileUpload.workManager.upload

import kotlinx.serialization.Serializable

@Serializable
data class FileUploadMetaFileInfo(
    val fileName: String,
    val fileExtension: String,
    val mimeType: String
)
