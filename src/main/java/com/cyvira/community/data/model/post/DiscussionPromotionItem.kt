package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One example discussion on the promotion card; a tap opens [clickData].
 */
@Serializable
data class DiscussionPromotionItem(
    @SerialName("id") val id: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("click_data") val clickData: Post? = null,
)
