/*
 * Decoded page of communities; snake_case JSON keys map via SerialName, and every field has a
 * default.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityData(
    @SerialName("page_no") val pageNo: Int = 1,
    @SerialName("page_size") val pageSize: Int = 10,
    @SerialName("default_community_id") val defaultCommunityId: String = "",
    val communities: List<Community> = listOf(),
)
