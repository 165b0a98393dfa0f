/*
 * Request body for upload URLs; feature has no default, so every request must supply it.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.fetchUploadUrls.models

import kotlinx.serialization.Serializable

@Serializable
internal data class FileUploadServerUrlRequest(
    val medias: List<UploadServerUrlRequestItem>? = null,
    val feature: String,
)
