/*
 * Unfollow result whose JSON key unfollowed maps to userFollowed, reading false when that key is
 * absent.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnfollowUserData(
        @SerialName("unfollowed")
        val userFollowed: Boolean? = false,
)
    : BaseModel()
