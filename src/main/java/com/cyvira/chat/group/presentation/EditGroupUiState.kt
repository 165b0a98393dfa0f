package com.cyvira.chat.group.presentation

import android.net.Uri
import com.cyvira.chat.group.data.model.GroupDetails
import com.cyvira.network.ErrorResponse

/**
 * Holds the edit screen state. The updated name and photo stay null until the user changes them.
 */
data class EditGroupUiState(
    val groupDetails: GroupDetails?,
    val isLoading: Boolean,
    val error: ErrorResponse?,
    val updatedGroupName: String?,
    val updatedGroupPhoto: Uri?,
    val showGroupCreationSuccessDialog: Boolean,
    val navigateToGroupDetails: Boolean
)
