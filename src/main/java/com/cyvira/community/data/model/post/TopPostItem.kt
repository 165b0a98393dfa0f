/*
 * Serializable post summary: text, thumbnail and image URLs, creator info, and like and comment
 * counts.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent creator_info becomes a default PostCreatorInfo; absent counts become 0, though an
 * explicit JSON null stays null.
 */
@Serializable
data class TopPostItem(
    @SerialName("post_id") val postId: String? = null,
    @SerialName("desc_text") val descText: String? = null,
    @SerialName("image_thumbnail") val imageThumbnail: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("creator_info") val creatorInfo: PostCreatorInfo = PostCreatorInfo(),
    @SerialName("post_like_count") val likeCount: Int? = 0,
    @SerialName("post_comment_count") val commentCount: Int? = 0,
)
