/*
 * Snapshot of the community list screen: communities, paging position, default community id,
 * loading flag and error.
 */
package com.cyvira.community.presentation.viewmodel.community

import com.cyvira.community.data.model.feed.Community
import com.cyvira.network.ErrorResponse

data class CommunityListState(
    val communities: List<Community>,
    val communitiesLastPageNumber: Int,
    val hasNextPage: Boolean,
    val defaultCommunityId: String,
    val isLoading: Boolean,
    val error: ErrorResponse?){
    /**
     * Starts empty at page 0 and loading, with a next page assumed.
     */
    constructor(): this(
        listOf(),
        0,
        true,
        "",
        true,
        null
    )
}
