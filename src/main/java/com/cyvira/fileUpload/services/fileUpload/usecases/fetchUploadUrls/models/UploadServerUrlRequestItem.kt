/*
 * One media entry in an upload-URL request, serialized under JSON keys id and mime_type; both
 * values are required.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UploadServerUrlRequestItem(
    @SerialName("id")
    val fileUploadId: Int,
    @SerialName("mime_type")
    val fileMimeType: String,
)
