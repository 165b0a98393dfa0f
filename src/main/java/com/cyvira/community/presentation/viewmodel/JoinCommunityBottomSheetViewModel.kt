/*
 * Keeps a growing list of communities the user has not yet joined, plus each one's join progress,
 * in one state flow that the screen reads through uiState. loadCommunities asks the repository for
 * the page after the last one stored, appends the new not-joined entries, and records whether
 * another page may follow. joinCommunity sends a join request and updates only the matching
 * entry's flags as the request moves through loading, success or error. All writes go through
 * update on the private flow, so each change builds a new state from the latest one.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.community.ChangeCommunityCallback
import com.cyvira.network.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class JoinCommunityBottomSheetViewModel(private val communityRepository: CommunityRepositoryImpl) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow(ExploreCommunitiesUiState(communities = emptyList()))
    val uiState: StateFlow<ExploreCommunitiesUiState> = mutableUiState.asStateFlow()

    /**
     * Holds the running page load so that loadCommunities can tell whether a request is still in
     * flight. It stays null until the first load starts.
     */
    private var loadCommunitiesJob: Job? = null

    fun loadCommunities() {
        // Stops any further loading once a page came back short. Before any page has loaded, the
        // value comes from the ExploreCommunitiesUiState defaults.
        if (!uiState.value.hasNextPage) return
        if (loadCommunitiesJob?.isActive == true) return

        loadCommunitiesJob = viewModelScope.launch {
            // The page is read once at launch; a call made while a load is still running is
            // ignored above, so the same page is not requested twice.
            val nextPageNo = uiState.value.communitiesLastPageNumber + 1
            // The repository returns a flow of Result values, and each value it emits moves the
            // state forward. A Loading value clears any earlier error before the page arrives.
            communityRepository.fetchCommunities(pageNo = nextPageNo).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(
                                isLoadingCommunities = true,
                                error = null
                            )
                        }
                    }

                    is Result.Success -> {
                        mutableUiState.update { current ->
                            val filteredNewCommunities = result.data.data.communities.filter { !it.isJoined }
                            val pageData = result.data.data
                            current.copy(
                                communities = current.communities + filteredNewCommunities,
                                isLoadingCommunities = false,
                                error = null,
                                communitiesLastPageNumber = pageData.pageNo,
                                hasNextPage = pageData.communities.size == pageData.pageSize
                            )
                        }
                    }

                    is Result.Error -> {
                        // On error the list and the page number stay as they are, so the next call
                        // asks for the same page again.
                        mutableUiState.update {
                            it.copy(
                                isLoadingCommunities = false,
                                error = result.error
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Several joins can run at once because no job is kept here, and each one touches only the
     * entry whose id matches. If the id is not in the list, every map leaves the list as it was.
     */
    fun joinCommunity(communityId: String, onError: (String) -> Unit) {
        viewModelScope.launch {
            communityRepository.joinCommunity(communityId = communityId).collect { result ->
                when (result) {
                    is Result.Error -> {
                        // The caller is told first, before the state changes. If the error or its
                        // message is null, the string passed on is "null".
                        onError.invoke(result.error?.message.toString())
                        // reset the join state of the community
                        mutableUiState.update { current ->
                            current.copy(
                                communities = current.communities.map { community ->
                                    if (community.communityId == communityId) {
                                        // The entry goes back to the plain unjoined state, and the
                                        // failure is shown only through the screen-level error
                                        // field.
                                        community.copy(
                                            isJoined = false,
                                            isJoinPending = false,
                                            hasJoinError = false
                                        )
                                    } else {
                                        community
                                    }
                                },
                                error = result.error
                            )
                        }
                    }

                    is Result.Loading -> {
                        mutableUiState.update { current ->
                            current.copy(
                                communities = current.communities.map { community ->
                                    if (community.communityId == communityId) {
                                        // While the request runs, the entry is marked as pending
                                        // and not yet joined.
                                        community.copy(
                                            isJoined = false,
                                            isJoinPending = true,
                                            hasJoinError = false
                                        )
                                    } else {
                                        community
                                    }
                                },
                                error = null
                            )
                        }
                    }

                    is Result.Success -> {
                        // update list
                        val isJoined = result.data.data?.joined == true
                        // The entry counts as joined only when the response data is present and
                        // its joined flag is true. A success with no data leaves the entry
                        // unjoined with pending cleared.
                        mutableUiState.update { current ->
                            current.copy(
                                communities = current.communities.map { community ->
                                    if (community.communityId == communityId) {
                                        community.copy(
                                            isJoined = isJoined,
                                            isJoinPending = false,
                                            hasJoinError = false
                                        )
                                    } else {
                                        community
                                    }
                                },
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }
}
