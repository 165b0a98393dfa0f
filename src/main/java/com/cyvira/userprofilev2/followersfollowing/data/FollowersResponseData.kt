/*
 * Wraps one page of follower results: paging counts plus the FollowerData list, read from the
 * serialized key data.
 */
package com.cyvira.userprofilev2.followersfollowing.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowersResponseData(
    val currentPage: Int? = null,
    @SerialName("data")
    val followerData: List<FollowerData>? = emptyList(),
    val suggestionModel: String? = null,
    val totalItems: Int? = null,
    val totalPages: Int? = null
): BaseModel()
