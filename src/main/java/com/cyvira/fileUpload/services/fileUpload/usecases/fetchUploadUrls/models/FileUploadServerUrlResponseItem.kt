/*
 * One server-issued upload target per media; JSON keys upload_url and cdn_url map onto camelCase
 * properties, and absent keys decode as null.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FileUploadServerUrlResponseItem(
    val id: Int? = null,
    val uploadable: Boolean? = null,
    @SerialName("upload_url")
    val uploadUrl: String? = null,
    @SerialName("cdn_url")
    val cdnUrl: String? = null,
    val fields: Map<String, String>? = null,
)
