/*
 * Maps the followed key of a follow response to userFollowed, which defaults to false when the key
 * is absent.
 */
package com.cyvira.chat.suggestfriends.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserData(
    @SerialName("followed")
    val userFollowed: Boolean? = false,
) : BaseModel()
