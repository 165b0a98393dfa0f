/*
 * Serializable progress snapshot of an upload job: current file index and total, current file's
 * byte counts, and per-item queue status.
 */
package com.cyvira.fileUpload.services.fileUpload.models

import kotlinx.serialization.Serializable

@Serializable
public data class NostraFileUploadServiceProgressResponse(
    val jobId: String,
    val currentFile: Int,
    val totalFiles: Int,
    val currentFileUploadedBytes: Long,
    val currentFileContentSize: Long,
    val uploadJobQueueStatus: List<FileUploadQueueStatusItem>
)
