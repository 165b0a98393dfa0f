package com.cyvira.community.presentation.ui.discussions.presentation.utils

import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.discussions.data.DiscussionReply
import com.cyvira.network.ErrorResponse

/**
 * UI state for the discussion details and its paged replies.
 */
data class DiscussionDetailsAndRepliesState(
    val discussionDetailsItems: List<DiscussionDetailsAndRepliesListItem> = emptyList(),
    val nextPageNumber: Int = 0,
    val hasNextPage: Boolean = true,
    val discussionDetailsLoading: Boolean = false,
    val discussionDetailsError: ErrorResponse? = null,
    val isLoading: Boolean = false,
    val error: ErrorResponse? = null,
    val addNewReply: DiscussionReply? = null
)
