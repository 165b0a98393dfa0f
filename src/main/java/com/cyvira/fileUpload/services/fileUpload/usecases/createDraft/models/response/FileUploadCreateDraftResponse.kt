/*
 * Serializable create-draft response envelope; each field defaults to null, so missing JSON keys
 * still decode.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FileUploadCreateDraftResponse(
    val status: String? = null,
    val message: String? = null,
    val data: FileUploadCreateDraftResponseData? = null,
)
