/*
 * Describes the explore communities screen: loaded communities, last page number and whether more
 * remain, loading and error status, plus the last joined community.
 */
package com.cyvira.community.presentation.viewmodel

import com.cyvira.community.data.model.feed.Community
import com.cyvira.network.ErrorResponse

data class ExploreCommunitiesUiState(
    val communities: List<Community>,
    val communitiesLastPageNumber: Int = 0,
    val hasNextPage: Boolean = true,
    val isLoadingCommunities: Boolean = true,
    val error: ErrorResponse? = null,
    var lastJoinedCommunity: String? = null,
)
