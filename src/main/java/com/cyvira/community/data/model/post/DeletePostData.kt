package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property postId The post ID of the deleted post
 */
@Serializable
public data class DeletePostData(
    @SerialName("post_id") val postId: String? = null,
    val deleted: Boolean = false,
)
