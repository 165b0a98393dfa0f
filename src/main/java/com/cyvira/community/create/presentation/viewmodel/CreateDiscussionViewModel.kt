package com.cyvira.community.create.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyvira.common.NostraLogger
import com.cyvira.common.RemoteConfigManager
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.create.data.model.CreateDiscussionPostRequest
import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreateDiscussionViewModel(
    private val communityRepository: CommunityRepositoryImpl,
    private val createPostRepository: CreatePostRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Each key may be absent from the saved state, so these ids can be null and are passed on as
     * null.
     */
    private val communityId = savedStateHandle.get<String>("community_id")
    private val groupId = savedStateHandle.get<String>("group_id")
    private val threadId = savedStateHandle.get<String>("thread_id")

    private val mutableUiState = MutableStateFlow(CreateDiscussionUiState())
    /**
     * Collection starts only once the UI subscribes. WhileSubscribed(6000) keeps the upstream
     * alive for 6 seconds after the last subscriber leaves, so a brief gap such as a rotation does
     * not restart it.
     */
    val uiState: StateFlow<CreateDiscussionUiState> =
        mutableUiState
            .onStart {
                // onStart runs each time collection restarts after that timeout, so both fetches
                // and the config read repeat and relaunch their coroutines.
                viewModelScope.launch {
                    communityRepository
                        .fetchDefaultThread(
                            communityId = communityId,
                            groupId = groupId,
                            threadId = threadId,
                            feature = uiState.value.defaultThreadFeature,
                        ).collect { result ->
                            when (result) {
                                is Result.Success -> {
                                    // A success with null data keeps the previously selected
                                    // thread.
                                    result.data.data?.let { selectedThreadData ->
                                        mutableUiState.update { state -> state.copy(selectedThreadData = selectedThreadData) }
                                    }
                                }

                                is Result.Error -> {
                                }

                                is Result.Loading -> {}
                            }
                        }
                }

                // This runs alongside the thread fetch, and either may finish first. Each update
                // copies only its own field, so neither result overwrites the other.
                viewModelScope.launch {
                    communityRepository
                        .fetchUserRegionInfo()
                        .collect { regionInfoResult ->
                            when (regionInfoResult) {
                                is Result.Success -> {
                                    mutableUiState.update { state ->
                                        state.copy(locationData = regionInfoResult.data.location)
                                    }
                                }
                                is Result.Error -> {
                                    NostraLogger.log(
                                        "RegionInfo",
                                        "Error fetching region info: ${regionInfoResult.error?.message}",
                                    )
                                }
                                is Result.Loading -> {}
                            }
                        }
                }

                // The flag is read once per collection start, so a later config change shows only
                // after a restart.
                val discussionEnabled =
                    RemoteConfigManager.getBoolean("enable_discussions")

                mutableUiState.update { state ->
                    state.copy(
                        discussionEnabled = discussionEnabled,
                    )
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(6000),
                initialValue = CreateDiscussionUiState(),
            )

    fun hasTitle(): Boolean {
        val title: String? = mutableUiState.value.title
        // This is true when the title is missing, and the return value negates it.
        val hasTitle: Boolean = title.isNullOrEmpty()
        return !hasTitle
    }

    fun createDiscussionTextPost(
        title: String,
        body: String?,
        anonymous: Boolean,
    ) {
        viewModelScope.launch {
            // The ids come from the current state. Before the default thread loads they are sent
            // as empty strings.
            val createPostRequest =
                CreateDiscussionPostRequest(
                    anonymous = anonymous,
                    title = title,
                    threadId = uiState.value.selectedThreadData.thread?.threadId.orEmpty(),
                    groupId = uiState.value.selectedThreadData.group?.groupId.orEmpty(),
                    text = body,
                )

            createPostRepository.createDiscussionTextOnlyPost(createPostRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(discussionPostCreationSuccess = true, loading = false)
                        }
                    }

                    is Result.Error -> {
                        // Both success and error clear loading, so the spinner stops whichever way
                        // the request ends.
                        mutableUiState.update { it.copy(error = result.error, loading = false) }
                    }

                    is Result.Loading -> {
                        mutableUiState.update { it.copy(loading = true) }
                    }
                }
            }
        }
    }

    fun clearError() {
        mutableUiState.update { it.copy(successAcknowledged = false) }
    }

    fun setLoading(loading: Boolean?) {
        mutableUiState.update { it.copy(loading = loading) }
    }

    fun acknowledgeSuccess() {
        mutableUiState.update { it.copy(successAcknowledged = true) }
    }
}
