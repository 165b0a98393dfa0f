package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Author of a post as the feed sends it. isFollowed changes in place when the user follows.
 */
@Serializable
data class PostCreatorInfo(
    @SerialName("user_alternate_reference_id")
    val userId: String? = null,
    @SerialName("user_name")
    val name: String? = null,
    @SerialName("user_photo")
    val avatarUrl: String? = null,
    @SerialName("user_verified")
    val isVerified: Boolean = false,
    @SerialName("is_followed_by_me")
    var isFollowed: Boolean = false,
) : BaseModel()
