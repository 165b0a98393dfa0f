/*
 * Request body for editing an existing post, keyed by post_id, with optional new thread, group,
 * text and media.
 */
package com.cyvira.community.create.data.model

import com.cyvira.network.MediaFileData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isMediaRemoved is sent under the key remove_media and defaults to false.
 */
@Serializable
data class EditPostRequest(
    @SerialName("post_id")
    val postId: String,

    @SerialName("thread_id")
    val threadId: String?,

    @SerialName("group_id")
    val groupId: String?,

    @SerialName("post_text")
    val postText: String?,

    @SerialName("media")
    val media: List<MediaFileData> = emptyList(),

    @SerialName("remove_media")
    val isMediaRemoved: Boolean = false,
)
