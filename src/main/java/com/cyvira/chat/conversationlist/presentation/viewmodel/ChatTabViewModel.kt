/*
 * Gives the chat tab a paged list of conversations for each conversation type and a live count of
 * pending group invites, both drawn from one repository. getChatThreads wraps a
 * ConversationsPagingSource in a Pager and caches its flow in viewModelScope, so loaded pages
 * outlive configuration changes. fetchGroupInvitesCount collects the repository's result flow and
 * pushes each successful count into a StateFlow that the UI observes.
 */
package com.cyvira.chat.conversationlist.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.chat.conversationlist.data.model.ConversationData
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.chat.conversationlist.data.source.ConversationsPagingSource
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Built through ChatTabViewModelFactory (or [Factory]) because the constructor needs a repository
 * argument.
 */
class ChatTabViewModel(val conversationRepository: ConversationRepositoryImpl) : BaseViewModel() {

    private val mutableGroupInvitesCount = MutableStateFlow(0)

    /** The number of group invites waiting for the current user; 0 until fetched or on error. */
    val groupInvitesCount: StateFlow<Int> = mutableGroupInvitesCount.asStateFlow()

    /**
     * Pages of the conversations of one type (friends, groups, community or requests), page
     * numbers from 1.
     */
    fun getChatThreads(conversationType: ConversationType): Flow<PagingData<ConversationData>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            // The Pager calls this factory for every new generation, such as after a refresh or
            // invalidation, so each reload starts from a fresh source.
            ConversationsPagingSource(conversationRepository, conversationType)
        }.flow.cachedIn(viewModelScope)

    fun fetchGroupInvitesCount() {
        // Each call starts its own collection, so repeated calls can overlap and the last success
        // to arrive sets the count.
        viewModelScope.launch {
            conversationRepository.fetchGroupInvitesCount().collect { result ->
                if (result is Result.Success) {
                    mutableGroupInvitesCount.value = result.data.data.count
                }
            }
        }
    }

    companion object {
        /**
         * With placeholders off, the list grows only as pages of ten arrive.
         */
        private const val PAGE_SIZE = 10

        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Builds a new repository and network handler each time and hands the class check to
            // ChatTabViewModelFactory, so a request for an unrelated class throws
            // IllegalArgumentException.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatTabViewModelFactory(ConversationRepositoryImpl(NetworkRequestHandler())).create(modelClass)
        }
    }
}
