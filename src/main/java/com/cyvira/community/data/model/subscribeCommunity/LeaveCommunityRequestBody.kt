/*
 * Request payload naming the community to leave.
 */
package com.cyvira.community.data.model.subscribeCommunity

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * communityId has no default, so decoding fails without community_id.
 */
@Serializable
data class LeaveCommunityRequestBody(
    @SerialName("community_id")
    val communityId: String,
) : BaseModel()
