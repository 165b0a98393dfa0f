package com.cyvira.chat.group.presentation.viewmodel

import androidx.lifecycle.viewModelScope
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
    private val groupRepository: GroupRepositoryImpl
) : BaseViewModel() {
    private val mutableUiState = MutableStateFlow(
        GroupInviteUiState(
            isLoading = false,
            isSuccess = false
        )
    )
    val uiState: StateFlow<GroupInviteUiState> = mutableUiState.asStateFlow()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pagingSource: GroupInvitesPagingSource

    fun groupInviteAction(
        conversationId: String,
        groupInviteAction: GroupInviteAction
    ) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so overlapping actions all write to the same
            // state and the last emission wins.
            groupRepository.groupInviteAction(
                conversationId = conversationId,
                action = groupInviteAction
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> mutableUiState.update { uiState -> uiState.copy(isSuccess = true, isLoading = false) }
                    is Result.Error -> {
                        // Success is cleared on error and on loading, so isSuccess is true only
                        // after a completed action.
                        mutableUiState.update { uiState -> uiState.copy(isLoading = false, isSuccess = false) }
                        // The application context is used for both the string and the toast, so
                        // the error message does not depend on a screen that may be gone by the
                        // time the request fails.
                        val message = ContextCompat.getString(NostraAppProvider.getApp(), R.string.something_went_wrong)
                        Toast.makeText(NostraAppProvider.getApp(), message, Toast.LENGTH_SHORT).show()
                    }
                    is Result.Loading -> mutableUiState.update { uiState -> uiState.copy(isLoading = true, isSuccess = false)  }
                }
            }
        }
    }
}
