/*
 * Serializable model that reads the JSON key followed into userFollowed, which is false when
 * absent and null only if sent as null.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserData(
  @SerialName("followed") val userFollowed: Boolean? = false
): BaseModel()
