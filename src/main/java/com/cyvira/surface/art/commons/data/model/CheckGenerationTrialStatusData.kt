/*
 * Serializable trial-status payload whose fields all default to zero or false, so absent keys
 * still decode.
 */
package com.cyvira.surface.art.commons.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class CheckGenerationTrialStatusData(
    val trialsRemaining: Int = 0,
    val trialsUsed: Int = 0,
    val resetInHours: Int = 0,
    val canGenerate: Boolean = false
) : BaseModel()
