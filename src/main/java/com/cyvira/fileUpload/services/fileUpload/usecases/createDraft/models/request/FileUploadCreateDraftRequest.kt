/*
 * Top-level create-draft request body that pairs a feature name and its metadata with the media
 * items being sent.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.createDraft.models.request

import com.cyvira.fileUpload.services.fileUpload.models.FileUploadRequestFeatureMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each entry under the media key is written as a nested CreateDraftRequestMediaItem object, and an
 * empty list is written as an empty array.
 */
@Serializable
internal data class FileUploadCreateDraftRequest(
    @SerialName(value = "feature")
    val feature: String,
    @SerialName(value = "feature_meta")
    val featureMeta: FileUploadRequestFeatureMeta,
    @SerialName(value = "media")
    val media: List<CreateDraftRequestMediaItem>
)
