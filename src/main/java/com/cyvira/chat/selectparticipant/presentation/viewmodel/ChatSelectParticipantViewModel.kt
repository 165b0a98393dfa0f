/*
 * Builds a paged stream of chat participants from a paging source that wraps the repository, with
 * pages of ten and no placeholders. The stream is cached in the ViewModel scope, so it outlives
 * configuration changes and is shared by every collector. The companion Factory builds a
 * repository with a new NetworkRequestHandler and hands creation to
 * ChatSelectParticipantViewModelFactory.
 */
package com.cyvira.chat.selectparticipant.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl
import com.cyvira.chat.selectparticipant.data.source.ChatSelectParticipantPagingSource
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.NetworkRequestHandler
import kotlinx.coroutines.flow.Flow

/**
 * Pages the friends the current user can start a chat with.
 */
class ChatSelectParticipantViewModel(
    val repository: ChatSelectParticipantRepositoryImpl
) : BaseViewModel() {

    private val participants: Flow<PagingData<ChatParticipant>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            // The lambda must return a new paging source each time the Pager asks for one, as on
            // refresh, because an invalidated PagingSource cannot be reused.
            ChatSelectParticipantPagingSource(repository)
        }.flow.cachedIn(viewModelScope)

    /**
     * Every call returns the same cached flow, so several collectors do not start separate loads.
     */
    fun getChatParticipants(): Flow<PagingData<ChatParticipant>> = participants

    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatSelectParticipantViewModelFactory(ChatSelectParticipantRepositoryImpl(NetworkRequestHandler()))
                    .create(modelClass)
        }
    }
}
