/*
 * Runs a chat invite action through the conversation repository and exposes its progress as one
 * read-only state flow. Each call to handleInviteAction launches a coroutine in viewModelScope and
 * collects the repository's result flow. It turns every Loading, Success or Error result into a
 * copy of the current ChatInviteUiState. Only the Success branch records which invite action was
 * taken, so the Loading and Error branches keep whatever action was stored before.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatInviteViewModel(
    private val conversationRepository: ConversationRepositoryImpl,
) : BaseViewModel() {

    /**
     * Starts idle, with no loading, no success, NO_ACTION and no error, and stays so until the
     * first result arrives.
     */
    private val _inviteStateFlow = MutableStateFlow(
        ChatInviteUiState(loading = false, success = false, inviteAction = InviteState.NO_ACTION, error = null)
    )
    val uiState: StateFlow<ChatInviteUiState> = _inviteStateFlow.asStateFlow()

    fun handleInviteAction(
        conversationId: String,
        inviteAction: InviteState,
        conversationType: String
    ) {
        viewModelScope.launch {
            conversationRepository.handleChatInviteAction(
                conversationId,
                inviteAction,
                conversationType
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _inviteStateFlow.update {
                            it.copy(
                                loading = false,
                                success = true,
                                inviteAction = inviteAction,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> {
                        // The message comes from the error payload. If the data, its error or its
                        // message is null, error becomes null while success stays false.
                        val errorResponse = result.data?.error

                        val error = errorResponse?.message
                        _inviteStateFlow.update {
                            it.copy(loading = false, success = false, error = error)
                        }
                    }

                    is Result.Loading -> {
                        _inviteStateFlow.update {
                            it.copy(loading = true, success = false, error = null)
                        }
                    }
                }
            }
        }
    }
}
