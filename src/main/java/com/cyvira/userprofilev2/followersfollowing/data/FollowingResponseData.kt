/*
 * Wraps one page of FollowingData entries with paging counters.
 */
package com.cyvira.userprofilev2.followersfollowing.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "data" fills followingData, which becomes an empty list when the key is absent.
 */
@Serializable
data class FollowingResponseData(
    val currentPage: Int?,
    @SerialName(value = "data") val followingData: List<FollowingData> = listOf(),
    val suggestionModel: String?,
    val totalItems: Int?,
    val totalPages: Int?
) : BaseModel()
