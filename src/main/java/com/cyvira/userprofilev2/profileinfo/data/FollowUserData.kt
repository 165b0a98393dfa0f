/*
 * Serializable payload in which the JSON key "followed" fills userFollowed, which is false when
 * the key is absent.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowUserData(
    @SerialName("followed")
    val userFollowed: Boolean? = false
) : BaseModel()
