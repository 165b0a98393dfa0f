package com.cyvira.fileUpload.services.fileUpload.models

import kotlinx.serialization.Serializable

/**
 * Status for each upload job for collective view
 */
@Serializable
data class FileUploadQueueStatusItem(
    /**
     * Job ID
     */
    val jobId: String,

    /**
     * Eg: 3 for 3 files
     */
    val totalFiles: Int,

    )
