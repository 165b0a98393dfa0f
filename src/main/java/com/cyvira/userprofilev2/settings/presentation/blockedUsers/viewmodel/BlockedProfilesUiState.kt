/*
 * Holds one snapshot of the blocked-users screen: the profiles loaded so far, the last page
 * fetched and whether another may exist, plus loading, error and unblock-success flags.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel

import com.cyvira.network.ErrorResponse
import com.cyvira.userprofilev2.settings.data.model.UserProfile

data class BlockedProfilesUiState(
    val blockedProfiles: List<UserProfile>,
    val unblockSuccess: Boolean,
    val profilesLastPageNumber: Int,
    val hasNextPage: Boolean,
    val isLoading: Boolean,
    val error: ErrorResponse?,
)
