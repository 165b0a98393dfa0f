/*
 * Screen state: last page size plus loading, error and navigation flags.
 */
package com.cyvira.chat.group.presentation.viewmodel

data class AddParticipantsToGroupUiState(val potentialGroupMembersSize: Int, val loadingParticipants:Boolean, val error:Boolean, val navigateToGroupDetailsActivity:Boolean)
