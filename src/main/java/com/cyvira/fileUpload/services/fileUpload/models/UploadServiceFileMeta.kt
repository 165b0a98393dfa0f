package com.cyvira.fileUpload.services.fileUpload.models

import com.cyvira.fileUpload.FileUploadConstants
import com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models.FileUploadServerUrlResponseItem

/**
 * What the upload service knows about one file of an operation. fileIndex is the file's position
 * in the request and the media id sent to the server; serverItem is the server's upload location
 * once it allowed the file, and status follows the file's upload.
 */
data class UploadServiceFileMeta(
    val fileIndex: Int,
    val localFileUri: String,
    val fileName: String?,
    val fileSize: Long,
    val mimeType: String,
    var serverItem: FileUploadServerUrlResponseItem? = null,
    var status: FileUploadConstants.UploadServiceFileStatus = FileUploadConstants.UploadServiceFileStatus.PENDING,
)
