package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the Cross-Selling post content
 * @property bgImageUrl Background image URL
 * @property communityId Community ID
 * @property crossSellingTitle The title of the cross-selling content
 * @property ctaText The CTA text for the cross-selling content
 * @property activeMemberCount Number of active members
 * @property userImgUrl Avatar URL
 * @property userImgUrl2 Avatar URL
 * @property userImgUrl3 Avatar URL
 */
@Serializable
public data class CrossSellingContent(
    @SerialName("bg_image_url") val bgImageUrl: String? = null,
    @SerialName("community_id") val communityId: String? = null,
    @SerialName("cross_selling_title") val crossSellingTitle: String? = null,
    @SerialName("cta_text") val ctaText: String? = null,
    @SerialName("active_member_count") val activeMemberCount: Int? = 0,

    @SerialName("user_img_url") val userImgUrl: String? = null,
    @SerialName("user_img_url_2") val userImgUrl2: String? = null,
    @SerialName("user_img_url_3") val userImgUrl3: String? = null,
)
