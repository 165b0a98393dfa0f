/*
 * Request body that sends a draft id, serialized as draft_id, with its media entries; neither
 * field has a default.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDraftStatusRequest(
    @SerialName("draft_id")
    val draftId: String,
    val media: List<UpdateDraftStatusMediaItem>
)
