/*
 * Carries a user's id and avatar from a notification payload, and decoding needs both the user_id
 * and user_avatar keys.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDetails(
    @SerialName("user_id") val userId: String,
    @SerialName("user_avatar") val userAvatar: String,
): BaseModel()
