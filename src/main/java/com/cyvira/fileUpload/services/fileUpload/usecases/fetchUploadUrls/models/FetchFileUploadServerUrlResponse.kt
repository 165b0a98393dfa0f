/*
 * Decoded reply to an upload-URL fetch; every field defaults to null, so missing keys still
 * decode.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models

import kotlinx.serialization.Serializable

@Serializable
internal data class FetchFileUploadServerUrlResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<FileUploadServerUrlResponseItem>? = null,
)
