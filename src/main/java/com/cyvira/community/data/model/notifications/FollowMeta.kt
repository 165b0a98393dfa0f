/*
 * Holds follow notification metadata about a user, read from snake_case JSON keys.
 */
package com.cyvira.community.data.model.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any subset of keys decodes.
 */
@Serializable
data class FollowMeta(
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("user_avatar")
    val userAvatar: String? = null,
    @SerialName("user_name")
    val userName: String? = null,
    @SerialName("follower_count")
    val followerCount: Int? = null,
)
