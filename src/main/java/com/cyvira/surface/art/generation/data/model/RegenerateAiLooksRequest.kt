/*
 * Serializable request body to regenerate AI looks for one draft, sent as draft_id.
 */
package com.cyvira.surface.art.generation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegenerateAiLooksRequest(
    @SerialName("draft_id")
    val draftId: String,
)
