/*
 * Request body for joining a community, written under the community_id key.
 */
package com.cyvira.community.data.model.subscribeCommunity

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default, decoding JSON that lacks community_id fails.
 */
@Serializable
data class JoinCommunityRequestBody(
    @SerialName("community_id")
    val communityId: String
): BaseModel()
