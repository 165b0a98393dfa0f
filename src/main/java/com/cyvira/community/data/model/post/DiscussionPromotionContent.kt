package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card inviting the user to start a discussion: where its call to action leads, its texts and
 * example discussions.
 */
@Serializable
data class DiscussionPromotionContent(
    @SerialName("navigation_url") val navigationUrl: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("items") val items: List<DiscussionPromotionItem> = emptyList(),
)
