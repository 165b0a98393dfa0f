/*
 * Holds one page of community groups decoded from a paged response.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing paging keys default to page 1, size 10, no groups.
 */
@Serializable
data class GroupWithTopThreadsData(
    @SerialName("page_no")
    val pageNo: Int = 1,
    @SerialName("page_size")
    val pageSize: Int = 10,
    @SerialName("groups")
    val groups: List<CommunityGroup> = listOf(),
)
