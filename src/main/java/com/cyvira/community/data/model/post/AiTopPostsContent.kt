package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "top AI looks posts" card: a header image and the posts it lists.
 */
@Serializable
data class AiTopPostsContent(
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("posts") val posts: List<TopPostItem> = emptyList(),
)
