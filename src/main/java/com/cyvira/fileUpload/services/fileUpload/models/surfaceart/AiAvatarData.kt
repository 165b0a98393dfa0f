/*
 * Serializable record that pairs an avatar persona with its creation source and an optional
 * reference image id.
 */
package com.cyvira.fileUpload.services.fileUpload.models.surfaceart

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The persona is read and written under the key "persona", and referenceImageId may be left out of
 * the input, which leaves it null.
 */
@Serializable
data class AiAvatarData(
    @SerialName("persona")
    val avatarPersona: AiAvatarPersona,
    val source: AiLooksCreationSource,
    val referenceImageId: String? = null
) : BaseModel()
