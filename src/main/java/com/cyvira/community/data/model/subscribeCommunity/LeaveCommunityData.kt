/*
 * Holds the reply to leaving a community, read from the JSON keys community_joined and
 * community_id.
 */
package com.cyvira.community.data.model.subscribeCommunity

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so absent keys still decode, as false and null.
 */
@Serializable
data class LeaveCommunityData(
    @SerialName("community_joined")
    val joined : Boolean = false,
    @SerialName("community_id")
    val communityId : String? = null
) : BaseModel()
