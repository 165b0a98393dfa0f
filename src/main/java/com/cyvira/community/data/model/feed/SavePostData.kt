/*
 * Save-post reply payload; savePost defaults to false and postId maps the JSON post_id key.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavePostData(
    val savePost: Boolean = false,
    @SerialName("post_id") val postId: String? = null
)
