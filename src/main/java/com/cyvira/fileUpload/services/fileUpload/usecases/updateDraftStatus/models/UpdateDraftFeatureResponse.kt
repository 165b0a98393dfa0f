/*
 * Wraps the ai_avatar object of a draft-update response; it stays null when that key is absent.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDraftFeatureResponse(
    @SerialName("ai_avatar")
    val aiAvatarResponse: AiAvatarResponse? = null
) : BaseModel()
