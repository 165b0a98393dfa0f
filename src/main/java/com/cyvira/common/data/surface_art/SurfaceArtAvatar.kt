/*
 * Serializable avatar record whose Kotlin property names differ from its JSON keys through
 * SerialName.
 */
package com.cyvira.common.data.surface_art

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are nullable with null defaults, so an absent key decodes to null rather than
 * failing.
 */
@Serializable
data class SurfaceArtAvatar(
    @SerialName("avatarId") val id: String? = null,
    @SerialName("avatarUrl") val mediaUrl: String? = null,
    @SerialName("avatarReferenceImageId") val referenceImageId: String? = null,
) : BaseModel()
