/*
 * Immutable edit-group screen state: loaded details, loading and error status, pending name and
 * photo edits, and flags for a success dialog and navigation.
 */
package com.cyvira.chat.group.presentation

import android.net.Uri
import com.cyvira.chat.group.data.model.GroupDetails
import com.cyvira.network.ErrorResponse

data class EditGroupUiState(
    val groupDetails: GroupDetails? = null,
    val isLoading: Boolean = false,
    val error: ErrorResponse? = null,
    val updatedGroupName: String? = null,
    val updatedGroupPhoto: Uri? = null,
    val showGroupCreationSuccessDialog: Boolean = false,
    val navigateToGroupDetails: Boolean = false
)
