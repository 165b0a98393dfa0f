/*
 * Holds a post reaction's post id plus optional text, image and community name read from JSON.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only post_id is required; an absent image key leaves bannerImage null.
 */
@Serializable
data class PostReactionMeta(
    @SerialName("post_id")
    val postId: String,
    val text: String? = null,
    @SerialName("image")
    val bannerImage: String? = null,
    @SerialName("community_name")
    val communityName: String? = null
): BaseModel()
