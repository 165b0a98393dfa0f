/*
 * Serializable result of removing a saved post.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "unsavePost" and "post_id" map here; absent keys give false and null.
 */
@Serializable
data class RemoveSavedPostData(
    @SerialName(value = "unsavePost")
    val removeFromSaved: Boolean = false,
    @SerialName("post_id")
    val postId: String? = null
)
