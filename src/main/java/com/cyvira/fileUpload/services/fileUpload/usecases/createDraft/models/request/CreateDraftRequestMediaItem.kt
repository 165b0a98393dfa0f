/*
 * Models one media entry of a create-draft request body, mapped to JSON by kotlinx.serialization;
 * the secondary constructor fills in the status field.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values, not the property names, set the JSON keys, so fileMimeType is written as
 * mime_type and uploadUrl as url.
 */
@Serializable
internal data class CreateDraftRequestMediaItem(
    @SerialName(value = "id") val id: Int,
    @SerialName(value = "mime_type") val fileMimeType: String,
    @SerialName(value = "url") val uploadUrl: String,
    @SerialName(value = "status") val status: String
) {
    // New media items always start out in the draft state
    constructor(id: Int, fileMimeType: String, uploadUrl: String) : this(id, fileMimeType, uploadUrl, "DRAFT")
}
