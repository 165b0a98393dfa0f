/*
 * Keeps a paged list of communities the user can explore and lets the user join them.
 * loadMoreCommunities and joinCommunity each collect a repository flow of Result values and fold
 * Loading, Success and Error into one ExploreCommunitiesUiState through mutableUiState.update,
 * which the UI reads from uiState. Paging relies on the page number and hasNextPage held in that
 * state, so pages are requested in order, one at a time. Join results patch the matching entry in
 * the loaded list instead of reloading it.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExploreCommunitiesViewModel(private val communityRepository: CommunityRepositoryImpl) : BaseViewModel() {
    private val mutableUiState = MutableStateFlow(ExploreCommunitiesUiState(emptyList())) // Initial state
    val uiState = mutableUiState.asStateFlow()  // Read-only StateFlow for UI observation

    /**
     * Holds the coroutine of the page load in progress, which loadMoreCommunities checks so only
     * one load runs at a time; join calls are not tracked here.
     */
    private var loadCommunitiesJob: Job? = null





    fun loadMoreCommunities() {

        // Returns without doing anything once a response has signalled no further page, or while
        // the previous load is still active.
        if(!uiState.value.hasNextPage || loadCommunitiesJob?.isActive == true){
            return
        }

        loadCommunitiesJob = viewModelScope.launch {
            // The next page number is read from the state when the call is made. A call made while
            // a page is still loading does nothing, so the same page is not asked for twice.
            communityRepository.fetchCommunities(
                pageNo = uiState.value.communitiesLastPageNumber +1
            ).collect { result ->
                when(result){
                    is Result.Success -> {
                        // Communities the user has already joined are dropped before appending,
                        // but hasNextPage compares the unfiltered count with pageSize. For
                        // example, with pageSize 20, a page of 20 with 3 joined adds 17 entries
                        // and leaves hasNextPage true, while a page of 12 sets it false and ends
                        // paging.
                        mutableUiState.update { currentState ->
                            currentState.copy(
                                communities = currentState.communities + result.data.data.communities.filter { !it.isJoined },
                                isLoadingCommunities = false,
                                error = null,
                                communitiesLastPageNumber = result.data.data.pageNo,
                                hasNextPage = result.data.data.communities.size == result.data.data.pageSize
                            )
                        }

                    }
                    is Result.Error -> {
                        // The list and communitiesLastPageNumber stay as they were, so the next
                        // call asks for the same page again.
                        mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoadingCommunities = false, // Loading finished
                                error = result.error          // Set the error message
                            )
                        }
                    }
                    is Result.Loading -> {
                        // Set loading state and clear previous errors.
                        mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoadingCommunities = true,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }

    fun joinCommunity(communityId:String) {
        // Each call starts its own coroutine, so joins on different communities can run side by
        // side, each changing only the entry whose communityId matches.
        viewModelScope.launch {
            communityRepository.joinCommunity(
                communityId = communityId
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // A null payload counts as not joined. The community stays in the list
                        // with its new isJoined value, and lastJoinedCommunity is set only here,
                        // since Loading and Error clear it.
                        mutableUiState.update { currentState ->
                            currentState.copy(
                                communities = currentState.communities.map {
                                    if (it.communityId == communityId) {
                                        it.copy(
                                            isJoined = result.data.data?.joined ?: false,
                                            isJoinPending = false
                                        )
                                    } else it
                                },
                                error = null,
                                lastJoinedCommunity = communityId
                            )
                        }
                    }

                    is Result.Error -> {
                        // Only the pending flag is cleared; isJoined keeps its earlier value.
                        mutableUiState.update { currentState ->
                            currentState.copy(
                                communities = currentState.communities.map {
                                    if (it.communityId == communityId) it.copy(isJoinPending = false) else it
                                },
                                error = result.error,
                                lastJoinedCommunity = null
                            )
                        }
                    }

                    is Result.Loading -> {
                        mutableUiState.update { currentState ->
                            currentState.copy(
                                communities = currentState.communities.map {
                                    if (it.communityId == communityId) it.copy(isJoinPending = true) else it
                                },
                                error = null,
                                lastJoinedCommunity = null
                            )
                        }
                    }
                }
            }
        }
    }
}
