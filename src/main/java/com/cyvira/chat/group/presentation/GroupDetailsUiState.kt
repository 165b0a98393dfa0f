package com.cyvira.chat.group.presentation

import com.cyvira.chat.group.data.model.GroupDetails
import com.cyvira.network.ErrorResponse

/**
 * Success and error flags for leaving and removing members are separate booleans, so each outcome
 * can be shown on its own.
 */
data class GroupDetailsUiState(
    val groupDetails: GroupDetails?,
    val isLoading: Boolean,
    val error: ErrorResponse?,
    val leaveGroupSuccess: Boolean,
    val leaveGroupError: Boolean,
    val removeGroupMemberSuccess: Boolean,
    val removeGroupMemberError: Boolean
)
