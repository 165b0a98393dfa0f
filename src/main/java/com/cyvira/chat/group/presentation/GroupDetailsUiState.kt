/*
 * Immutable group-details screen state: loaded details, loading and load-error status, plus
 * separate success and error flags for leaving the group and removing a member.
 */
package com.cyvira.chat.group.presentation

import com.cyvira.chat.group.data.model.GroupDetails
import com.cyvira.network.ErrorResponse

data class GroupDetailsUiState(
    val groupDetails: GroupDetails? = null,
    val isLoading: Boolean = false,
    val error: ErrorResponse? = null,
    val leaveGroupSuccess: Boolean = false,
    val leaveGroupError: Boolean = false,
    val removeGroupMemberSuccess: Boolean = false,
    val removeGroupMemberError: Boolean = false
)
