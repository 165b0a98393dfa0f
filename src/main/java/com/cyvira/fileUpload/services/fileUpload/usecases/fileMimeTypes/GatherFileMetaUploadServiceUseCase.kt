package com.cyvira.fileUpload.services.fileUpload.usecases.fileMimeTypes

import android.net.Uri
import com.cyvira.common.NostraLogger
import com.cyvira.common.utils.media.MediaTypeDetector
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceFileMeta
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceRequestFileItem

/**
 * Reads name, size and MIME type of each local file of an upload request.
 */
class GatherFileMetaUploadServiceUseCase {

    /**
     * One entry per file, in the given order; a file whose details cannot be read keeps a null name,
     * size 0 and the generic binary MIME type, and is still listed so indices stay aligned.
     */
    fun gatherFilesMeta(fileItems: List<UploadServiceRequestFileItem>): List<UploadServiceFileMeta> {
        return fileItems.mapIndexed { index, fileItem ->
            val uri = Uri.parse(fileItem.localFileUri)
            val fileName = runCatching { MediaTypeDetector.getFileName(uri) }
                .onFailure { NostraLogger.error(TAG, "File name of ${fileItem.localFileUri}: ${it.message}") }
                .getOrNull()
            val fileSize = runCatching { MediaTypeDetector.getFileSize(uri) }.getOrDefault(0L)
            val mimeType = runCatching { MediaTypeDetector.getMimeType(uri) }.getOrNull()
                ?: MediaTypeDetector.getMimeTypeFromUrl(fileItem.localFileUri)
                ?: DEFAULT_MIME_TYPE
            UploadServiceFileMeta(
                fileIndex = index,
                localFileUri = fileItem.localFileUri,
                fileName = fileName,
                fileSize = fileSize,
                mimeType = mimeType
            )
        }
    }

    private companion object {
        const val TAG = "GatherFileMetaUploadServiceUseCase"
        const val DEFAULT_MIME_TYPE = "application/octet-stream"
    }
}
