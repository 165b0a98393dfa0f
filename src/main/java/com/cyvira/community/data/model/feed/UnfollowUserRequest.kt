/*
 * Unfollow request body holding the user id to unfollow, null unless set.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class UnfollowUserRequest(
        val unfollowedUserId: String? = null
) : BaseModel()
