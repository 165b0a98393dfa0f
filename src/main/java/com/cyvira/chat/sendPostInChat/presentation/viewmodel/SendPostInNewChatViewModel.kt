/*
 * Exposes a paged stream of chat participants, loaded by a paging source that reads through the
 * repository. The companion Factory creates a new repository over a new NetworkRequestHandler and
 * hands construction to SendPostInNewChatViewModelFactory, so a screen can get this view model
 * without passing any dependencies.
 */
package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.chat.sendPostInChat.data.source.SendPostInNewChatParticipantPagingSource
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.NetworkRequestHandler
import kotlinx.coroutines.flow.Flow

/**
 * Pages the friends a post can be sent to in a new chat.
 */
class SendPostInNewChatViewModel(val repository: SendPostByChatRepositoryImpl) : BaseViewModel() {

    /**
     * cachedIn keeps loaded pages alive in viewModelScope, so collectors that return after a
     * configuration change reuse them instead of reloading.
     */
    val participants: Flow<PagingData<ChatParticipant>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            // The Pager calls this lambda for a fresh source each time the data is invalidated,
            // because a paging source cannot be reused.
            SendPostInNewChatParticipantPagingSource(repository)
        }.flow.cachedIn(viewModelScope)

    companion object {
        // Each create call builds its own repository and handler.
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SendPostInNewChatViewModelFactory(SendPostByChatRepositoryImpl(NetworkRequestHandler())).create(modelClass)
        }
    }
}
