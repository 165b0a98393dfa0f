/*
 * Serializable model that carries an optional followed user id, which is null by default.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserRequest(
  val followedUserId: String? = null
): BaseModel()
