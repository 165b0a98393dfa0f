/*
 * Serializable holder for a nullable list of followed communities, empty by default, plus a
 * resource URL.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * resourceUrl has no default, so decoded input must include it, though null is allowed.
 */
@Serializable
data class FollowedCommunity(
    val communities: List<FollowedCommunityData>? = emptyList(),
    val resourceUrl: String?
): BaseModel()
