/*
 * Holds a new post's text and media for one thread and group.
 */
package com.cyvira.community.create.data.model

import com.cyvira.network.MediaFileData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike CreateDiscussionPostRequest, isPaidPromotion has no SerialName, so its key stays
 * camelCase.
 */
@Serializable
data class CreatePostRequest(
    @SerialName("thread_id")
    val threadId: String,
    @SerialName("group_id")
    val groupId: String,
    @SerialName("post_text")
    val postText: String = "",
    val isPaidPromotion: Boolean = false,
    val media: List<MediaFileData> = emptyList()
)
