/*
 * Serializable suggested-friend entry mapped from snake_case JSON keys; nostraUserId comes from
 * alternate_reference_id.
 */
package com.cyvira.chat.suggestfriends.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedFriend
/**
 * userAvatar has no default, so the constructor requires it; other fields default to null, or
 * false for isVerified.
 */
internal constructor(
    @SerialName("alternate_reference_id") val nostraUserId: String? = null,
    val username: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("is_verified") val isVerified: Boolean? = false,
    @SerialName("user_avatar") val userAvatar: String?
)
