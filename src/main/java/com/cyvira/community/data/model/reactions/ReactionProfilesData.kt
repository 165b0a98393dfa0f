/*
 * Holds one page of user profiles decoded from snake_case JSON keys.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to page 0, size 0 and an empty list.
 */
@Serializable
data class ReactionProfilesData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    @SerialName("page_size")
    val pageSize: Int = 0,
    @SerialName("user_profiles")
    val userProfiles: List<UserProfile> = listOf(),
) : BaseModel()
