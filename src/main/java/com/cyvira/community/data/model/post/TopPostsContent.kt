/*
 * Serializable top-posts payload: a list of items and an optional background image URL.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty list and a null URL.
 */
@Serializable
data class TopPostsContent(
    @SerialName("top_post_items") val topPostItems: List<TopPostItem> = emptyList(),
    @SerialName("bg_image_url") val bgImageUrl: String? = null
)
