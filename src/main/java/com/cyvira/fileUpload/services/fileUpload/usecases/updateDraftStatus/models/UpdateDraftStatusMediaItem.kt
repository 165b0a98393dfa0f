/*
 * One media entry in a draft-status request; the JSON keys mime_type and url map onto renamed
 * properties.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDraftStatusMediaItem(
    val id: Int,
    @SerialName("mime_type") val fileMimeType: String,
    @SerialName("url") val uploadUrl: String,
    val status: String
)
