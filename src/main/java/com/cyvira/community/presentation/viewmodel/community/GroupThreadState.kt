/*
 * Snapshot of the group-and-thread list: rows, last fetched group page, more-pages flag, loading
 * flag and error.
 */
package com.cyvira.community.presentation.viewmodel.community

import com.cyvira.network.ErrorResponse

data class GroupThreadState(
    val groupThreadItems: List<GroupThreadListItem>,
    val groupsLastPageNumber: Int,
    val hasNextPage: Boolean,
    val isLoading: Boolean,
    val error: ErrorResponse?
) {
    /**
     * Starts empty and loading at page 0.
     */
    constructor() : this(
        listOf(),
        0,
        true,
        true,
        null
    )
}
