/*
 * Serializable payload of the update-draft-status reply, carrying a draft identifier, a feature
 * name, a success flag and a nested feature response.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The snake_case keys map through SerialName, and every field defaults to null when its key is
 * absent.
 */
@Serializable
data class UpdateDraftStatusResponseData(
    @SerialName("draft_id")
    val draftId: String? = null,
    val feature: String? = null,
    val success: Boolean? = null,
    @SerialName("feature_response")
    val featureResponse: UpdateDraftFeatureResponse? = null

):BaseModel()
