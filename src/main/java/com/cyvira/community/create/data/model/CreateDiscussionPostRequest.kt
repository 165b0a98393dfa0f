/*
 * Carries the fields for creating a discussion post, serialized with kotlinx.serialization under
 * snake_case keys.
 */
package com.cyvira.community.create.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.data.model.post.PostType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title, threadId, groupId and postType must be given; description defaults to null and
 * isPaidPromotion to false.
 */
@Serializable
data class CreateDiscussionPostRequest(
    val title: String,
    @SerialName("thread_id")
    val threadId: String,
    @SerialName("group_id")
    val groupId: String,
    val description: String? = null,
    @SerialName("is_paid_promotion")
    val isPaidPromotion: Boolean = false,
    @SerialName("post_type")
    val postType: PostType
) : BaseModel()
