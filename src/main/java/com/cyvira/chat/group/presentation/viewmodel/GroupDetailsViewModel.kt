/*
 * Holds the state of a group details screen as one StateFlow and updates it from repository flows
 * that fetch the group, leave it or remove a member. Each action launches its own coroutine in
 * viewModelScope and maps Loading, Success and Error onto the same GroupDetailsUiState. Because
 * all three actions share that state, isLoading and error reflect whichever result was emitted
 * last. Member removal updates the stored member list locally rather than fetching the group
 * again.
 */
package com.cyvira.chat.group.presentation.viewmodel

import com.cyvira.network.NetworkRequestHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl
import com.cyvira.chat.group.presentation.GroupDetailsUiState
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class GroupDetailsViewModel(private val groupRepository: GroupRepositoryImpl) : BaseViewModel() {

    /**
     * Only this class writes the state; screens observe the read-only uiState view below.
     */
    private val _uiState = MutableStateFlow(GroupDetailsUiState())
    val uiState: StateFlow<GroupDetailsUiState> = _uiState.asStateFlow()

    fun fetchGroupDetails(conversationId: String) {
        viewModelScope.launch {
            // Every call starts a new coroutine, so repeated calls collect in parallel and the
            // last update to the state wins; collectLatest only cancels work within one flow.
            groupRepository.fetchGroupDetails(conversationId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _uiState.update { it.copy(isLoading = true, error = null) }
                    }

                    is Result.Success -> {
                        val details = result.data.data
                        val currentUserId = details.currentUserChatId
                        // The admin check compares admin userIds with the current user's chat id.
                        // If no admin matches, no member can be removed.
                        val isAdmin = details.admins.any { it.userId == currentUserId }

                        // Every member gets the same flag because it describes the current user,
                        // not the member: with admins [u1] and currentUserChatId u1, all members
                        // get true.
                        _uiState.update { currentState ->
                            currentState.copy(
                                groupDetails = details.withMembers(
                                    details.members.map { member ->
                                        // Only an admin may remove members.
                                        member.copy(isCurrentUserAdmin = isAdmin)
                                    }
                                ),
                                isLoading = false,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> {
                        // An error keeps the previous groupDetails, so data that was already
                        // loaded stays on screen next to the error.
                        _uiState.update {
                            it.copy(isLoading = false, error = result.error)
                        }
                    }
                }
            }
        }
    }

    fun leaveGroup(conversationId: String) {
        viewModelScope.launch {
            groupRepository.leaveGroup(conversationId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        // Loading also clears an error left by an earlier fetch, because error is
                        // a shared field.
                        _uiState.update { it.copy(isLoading = true, error = null) }
                    }

                    is Result.Success -> {
                        _uiState.update {
                            it.copy(
                                leaveGroupSuccess = result.data.data?.isSuccess ?: false,
                                isLoading = false,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> {
                        _uiState.update {
                            // A failure sets both the leave flag and the shared error message.
                            it.copy(isLoading = false, leaveGroupError = true, error = result.error)
                        }
                    }
                }
            }
        }
    }

    fun removeGroupMember(conversationId: String, memberUserId: String) {
        viewModelScope.launch {
            groupRepository.removeGroupMember(conversationId, memberUserId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        // Unlike the other actions, loading here leaves the shared error field
                        // untouched and resets only the removal flag.
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                removeGroupMemberError = false
                            )
                        }
                    }

                    is Result.Success -> {
                        // Same null rule as leaving: a missing inner data or isSuccess yields
                        // false.
                        val isSuccessInner = result.data.data?.isSuccess ?: false
                        _uiState.update { state ->
                            state.copy(
                                removeGroupMemberSuccess = isSuccessInner,
                                removeGroupMemberError = false,
                                isLoading = false,
                                groupDetails = state.groupDetails?.withMembers(
                                    _uiState.value.groupDetails?.members?.filter { it.userId != memberUserId }
                                        ?: emptyList()
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // On failure the member list is left as it was.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                removeGroupMemberError = true
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each create call builds a new NetworkRequestHandler and repository for the new
         * ViewModel.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupDetailsViewModelFactory(GroupRepositoryImpl(NetworkRequestHandler())).create(modelClass)
        }
    }
}
