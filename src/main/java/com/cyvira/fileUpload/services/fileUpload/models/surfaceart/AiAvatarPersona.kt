/*
 * Serializable persona holding a list of gender strings, nested in AiAvatarData under the key
 * "persona".
 */
package com.cyvira.fileUpload.services.fileUpload.models.surfaceart

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class AiAvatarPersona(
    val gender: List<String>
) : BaseModel()
