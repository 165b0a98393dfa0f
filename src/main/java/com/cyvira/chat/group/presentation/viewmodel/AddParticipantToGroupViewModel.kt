/*
 * Keeps the people who may be added to a group chat, loads them page by page from
 * GroupRepositoryImpl, and sends the selected ones as invites. Both network calls collect a Result
 * flow in viewModelScope and map Loading, Success and Error onto the one uiState, so the screen
 * reads progress, errors and the navigation flag from a single place. Fetched members are appended
 * to participants, which members exposes as the same list, and the page counter moves on only
 * after a non-empty page. Each page's size is also sent through potentialMembersSize.
 */
package com.cyvira.chat.group.presentation.viewmodel

import com.cyvira.network.NetworkRequestHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvira.chat.group.data.model.FetchPotentialGroupMembersResponse
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddParticipantToGroupViewModel(private val groupRepository: GroupRepositoryImpl): BaseViewModel() {
    /**
     * Grows across fetches: each page is appended and nothing here clears or deduplicates it, so
     * fetching the same page twice adds its members twice.
     */
    val participants = arrayListOf<GroupMember>()

    /** The same list as [participants], as the Java click listener reads it. */
    @JvmField
    val members: ArrayList<GroupMember> = participants
    private var page = 1
    private val _uiState = MutableStateFlow(AddParticipantsToGroupUiState(0, false,false, false))
    val uiState: StateFlow<AddParticipantsToGroupUiState> = _uiState.asStateFlow()

    /** Each fetched page's size, delivered once, even when two pages are the same size. */
    private val _potentialMembersSize = Channel<Int>(Channel.UNLIMITED)
    val potentialMembersSize: Flow<Int> = _potentialMembersSize.receiveAsFlow()

    /**
     * Sends the ids of every participant whose isSelected is true; a selected member with a null
     * userId makes the !! throw before any request is made.
     */
    fun addMembersToExistingGroup(conversationId:String){
        viewModelScope.launch {
            val invitedMembers = participants.filter { it.isSelected }
            val memberIds = invitedMembers.map { it.userId!! }
            groupRepository.inviteMembers(conversationId, memberIds).collectLatest { result->
               when(result){
                   is Result.Success<*> -> {
                       // Success raises only the navigation flag and leaves loadingParticipants as
                       // the Loading branch last set it.
                       _uiState.update { currentState ->
                           currentState.copy(navigateToGroupDetailsActivity = true)
                       }
                   }
                   is Result.Error -> {
                       _uiState.update { currentState ->
                           currentState.copy(loadingParticipants = false, error = true)
                       }
                   }
                   is Result.Loading -> {
                       _uiState.update { currentState ->
                           currentState.copy(loadingParticipants = true, error = false)
                       }
                   }
               }
            }
        }
    }

    /** Invites the selected participants to the existing group. */
    fun addSelectedMembers(conversationId: String) = addMembersToExistingGroup(conversationId)

    fun fetchPotentialGroupChatMembers(uid:String?) {
        viewModelScope.launch {
            groupRepository.fetchPotentialGroupMembers(page = page).collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // The cast throws ClassCastException if the repository returns another
                        // type; when the response's data or its list is null, nothing below runs
                        // and the state is left as it was.
                        val fetchPotentialGroupMembersResponse = result.data as FetchPotentialGroupMembersResponse
                        fetchPotentialGroupMembersResponse.data?.potentialGroupMembers?.let { list ->
                           participants.addAll(list)
                           _potentialMembersSize.trySend(list.size)
                            _uiState.update { currentState ->
                                currentState.copy(potentialGroupMembersSize = list.size, loadingParticipants = false, error = false)
                            }
                            // An empty page leaves page unchanged, so the next call asks for the
                            // same page again: after pages 1 and 2 each return 20 members, page is
                            // 3, and an empty reply keeps it at 3.
                            if(list.isNotEmpty()){
                                page++
                            }
                        }
                    }

                    is Result.Error -> {
                        _uiState.update { currentState ->
                            currentState.copy(loadingParticipants = false, error = true)
                        }
                    }

                    is Result.Loading -> {
                        _uiState.update { currentState ->
                            currentState.copy(loadingParticipants = true, error = false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each create call builds a new GroupRepositoryImpl over a new NetworkRequestHandler and
         * delegates to AddParticipantToGroupViewModelFactory.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AddParticipantToGroupViewModelFactory(GroupRepositoryImpl(NetworkRequestHandler())).create(modelClass)
        }
    }
}
