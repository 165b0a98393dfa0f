/*
 * Serializable entry for one community; every field has a default, so any key may be missing when
 * decoding.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowedCommunityData (
    val id: String?=null,
    val logo: String? = null,
    val name: String = "",
    val userCount: Int = 0,
) : BaseModel()
