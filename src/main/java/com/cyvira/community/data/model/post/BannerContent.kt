package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A banner card: one image.
 */
@Serializable
data class BannerContent(
    @SerialName("image_url") val imageUrl: String? = null,
)
