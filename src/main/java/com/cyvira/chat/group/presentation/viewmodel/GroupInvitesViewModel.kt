/*
 * Serves a paged list of group invites and runs invite actions against the repository, reflecting
 * each action's progress in a state flow. The Pager builds a new paging source on each refresh and
 * records the newest in pagingSource. The paged flow is cached in viewModelScope, so collectors
 * share pages for the view model's lifetime. Both public action methods forward to
 * groupInviteAction, which maps Loading, Success and Error onto the loader and success flags and
 * shows a toast on error.
 */
package com.cyvira.chat.group.presentation.viewmodel

import com.cyvira.android.NostraApplication
import com.cyvira.chat.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.chat.group.data.model.GroupInvite
import com.cyvira.network.NetworkRequestHandler
import kotlinx.coroutines.flow.Flow
import com.cyvira.chat.group.data.model.GroupInviteAction
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl
import com.cyvira.chat.group.data.source.GroupInvitesPagingSource
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupInvitesViewModel(
    val groupRepository: GroupRepositoryImpl
) : BaseViewModel() {
    /**
     * Only this class writes the state; uiState and viewState expose the same read-only flow.
     */
    private val mutableUiState = MutableStateFlow(
        GroupInviteUiState(
            joinGroupInviteLoader = false,
            joinGroupSuccess = false
        )
    )
    val uiState: StateFlow<GroupInviteUiState> = mutableUiState.asStateFlow()
    /**
     * Null until the Pager first builds a source, then replaced on every refresh.
     */
    var pagingSource: GroupInvitesPagingSource? = null

    /** The state of the last join (accept) action. */
    val viewState: StateFlow<GroupInviteUiState>
        get() = uiState

    /** Pages of the group invites waiting for the current user; a new source on each refresh. */
    val invitesFlow: Flow<PagingData<GroupInvite>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            // also stores the source before Paging starts loading from it.
            GroupInvitesPagingSource(groupRepository).also { pagingSource = it }
        }.flow.cachedIn(viewModelScope)

    /**
     * Does the same as respondToInvite; both only forward to groupInviteAction.
     */
    fun handleGroupInviteAction(conversationId: String, groupInviteAction: GroupInviteAction) =
        groupInviteAction(conversationId, groupInviteAction)

    fun respondToInvite(conversationId: String, groupInviteAction: GroupInviteAction) =
        groupInviteAction(conversationId, groupInviteAction)

    fun groupInviteAction(
        conversationId: String,
        groupInviteAction: GroupInviteAction
    ) {
        // Each call launches its own coroutine, so overlapping calls all write to the same state
        // and the latest update wins.
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives; each
            // branch here is a short state update.
            groupRepository.groupInviteAction(
                conversationId = conversationId,
                action = groupInviteAction
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> mutableUiState.update { uiState -> uiState.copy(joinGroupSuccess = true, joinGroupInviteLoader = false) }
                    is Result.Error -> {
                        // Clears the loader as well, so the UI does not stay in the loading state
                        // after a failure.
                        mutableUiState.update { uiState -> uiState.copy(joinGroupInviteLoader = false, joinGroupSuccess = false) }
                        // Uses the application as the context and requires getApp to return a
                        // NostraApplication, or the cast throws.
                        val message = ContextCompat.getString(NostraAppProvider.getApp() as NostraApplication, R.string.something_went_wrong)
                        Toast.makeText(NostraAppProvider.getApp() as NostraApplication, message, Toast.LENGTH_SHORT).show()
                    }
                    is Result.Loading -> mutableUiState.update { uiState -> uiState.copy(joinGroupInviteLoader = true, joinGroupSuccess = false)  }
                }
            }
        }
    }

    companion object {
        /**
         * Each create call builds a new repository with a new NetworkRequestHandler and then uses
         * GroupInvitesViewModelFactory.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupInvitesViewModelFactory(GroupRepositoryImpl(NetworkRequestHandler())).create(modelClass)
        }
    }
}
