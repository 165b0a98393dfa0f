/*
 * Serializable request body naming the user to follow; the ID may be null.
 */
package com.cyvira.chat.suggestfriends.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserRequest
constructor(
    val followedUserId: String? = null,
) : BaseModel()
