/*
 * Serializable payload saying whether a community was joined, read from snake_case JSON keys.
 */
package com.cyvira.community.data.model.subscribeCommunity

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing joined_community key reads as false.
 */
@Serializable
data class JoinCommunityData(
    @SerialName("joined_community")
    val joined: Boolean = false,
    @SerialName("community_id")
    val communityId: String? = null,
) : BaseModel()
