/*
 * Snapshot of the post details screen: list rows, paging position, and separate loading and error
 * fields for post details versus the rest.
 */
package com.cyvira.community.data.model.postDetails

import com.cyvira.network.ErrorResponse

data class PostDetailsAndCommentsState(
    val postDetailsItems: List<PostDetailsAndCommentsListItem>,
    val nextPageNumber: Int,
    val hasNextPage: Boolean,
    val postDetailsLoading: Boolean,
    val postDetailsError: ErrorResponse?,
    val isLoading: Boolean,
    val error: ErrorResponse?,
)
