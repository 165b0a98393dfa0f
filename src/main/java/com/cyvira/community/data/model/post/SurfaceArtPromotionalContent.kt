/*
 * Carries a decoded surface art promotion: a background image, a title, a call-to-action, a user
 * count with three user image URLs, and a reference image id.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null, except the user count, which becomes 0.
 */
@Serializable
data class SurfaceArtPromotionalContent(
    @SerialName("bg_image_url")
    val bgImageUrl: String? = null,
    val title: String? = null,
    @SerialName("cta_text")
    val ctaText: String? = null,
    @SerialName("user_count")
    val userCount: Int? = 0,
    @SerialName("user_img_url")
    val userImgUrl: String? = null,
    @SerialName("user_img_url_2")
    val userImgUrl2: String? = null,
    @SerialName("user_img_url_3")
    val userImgUrl3: String? = null,
    @SerialName("reference_image_id")
    val referenceImageId: String? = null
)
