/*
 * Serializable outcome of an upload task: a status, an optional message and optional draft-status
 * update data.
 */
package com.cyvira.fileUpload.services.fileUpload.models

import com.cyvira.fileUpload.FileUploadConstants
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UploadServiceResultModel (
        val status:  FileUploadConstants .UploadServiceTaskResultStatus,
        val message : String? = null,
        @SerialName("update_draft_response_data")
        val responseData: UpdateDraftStatusResponseData?,
)
