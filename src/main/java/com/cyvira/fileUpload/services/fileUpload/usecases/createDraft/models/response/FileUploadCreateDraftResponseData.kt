/*
 * Carries the draft identifier under the JSON key draft_id, and defaults to null when that key is
 * absent.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileUploadCreateDraftResponseData(
    @SerialName("draft_id")
    val draftId: String? = null,
)
