/*
 * Holds the state of the create-discussion screen and turns user input into post requests. Each
 * time collection of uiState starts, it launches a fetch for the default thread and one for the
 * user's region, and it reads the discussions flag. Each result is folded into one shared
 * MutableStateFlow. Text posts go through the repository flow, which drives the loading, error and
 * success fields. Media posts are handed to CreatePostForegroundService and marked successful
 * straight away. Setters and screen actions reset single fields once the UI has reacted to them.
 */
package com.cyvira.community.create.presentation.viewmodel

import android.net.Uri
import com.cyvira.community.create.CreatePostForegroundService
import com.cyvira.community.create.presentation.components.CreatePostActions
import com.cyvira.community.data.model.post.PostMediaType
import com.cyvira.community.data.model.post.PostType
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
     * Navigation arguments read once at construction. Each is null when absent and is passed
     * unchanged to fetchDefaultThread.
     */
    private val communityId = savedStateHandle.get<String>("community_id")
    private val groupId = savedStateHandle.get<String>("group_id")
    private val threadId = savedStateHandle.get<String>("thread_id")

    /**
     * The only writable source of state. uiState mirrors it, so every change must go through
     * update on this flow to reach the screen.
     */
    private val mutableUiState = MutableStateFlow(CreateDiscussionUiState())
    val uiState: StateFlow<CreateDiscussionUiState> =
        mutableUiState
            .onStart {
                // onStart runs whenever the shared upstream starts. That is the first subscriber,
                // and again after every subscriber has been gone for over 6000 ms, so these
                // fetches can repeat. They run in viewModelScope, not in the collector, so they
                // outlive a single subscription.
                viewModelScope.launch {
                    // feature is taken from the currently published state at the moment the fetch
                    // starts.
                    communityRepository
                        .fetchDefaultThread(
                            communityId = communityId,
                            groupId = groupId,
                            threadId = threadId,
                            feature = uiState.value.feature,
                        ).collect { result ->
                            when (result) {
                                is Result.Success -> {
                                    // A success without inner data keeps the previous selection,
                                    // and errors are ignored. selectedThreadData can therefore
                                    // stay at its default.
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

                viewModelScope.launch {
                    communityRepository
                        .fetchUserRegionInfo()
                        .collect { regionInfoResult ->
                            when (regionInfoResult) {
                                is Result.Success -> {
                                    // Only locationData is replaced; the other fields keep what
                                    // the user has entered.
                                    mutableUiState.update { state ->
                                        state.copy(locationData = regionInfoResult.data.locationData)
                                    }
                                }
                                is Result.Error -> {
                                    // A failed region lookup is only logged and leaves
                                    // locationData unchanged.
                                    NostraLogger.log(
                                        "RegionInfo",
                                        "Error fetching region info: ${regionInfoResult.error?.message}",
                                    )
                                }
                                is Result.Loading -> {}
                            }
                        }
                }

                // Read synchronously on every start, so a restart after the 6000 ms timeout picks
                // up the current config value.
                val discussionEnabled =
                    RemoteConfigManager.getBoolean("enable_discussions")

                mutableUiState.update { state ->
                    state.copy(
                        enableDiscussions = discussionEnabled,
                    )
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(6000),
                initialValue = CreateDiscussionUiState(),
            )

    /**
     * True only when the title is neither null nor empty. A title of only spaces counts as
     * present: " " gives true, and "" or null gives false.
     */
    fun hasTitle(): Boolean {
        val title: String? = mutableUiState.value.title
        val hasTitle: Boolean = title.isNullOrEmpty()
        return !hasTitle
    }

    fun createDiscussionTextPost(
        title: String,
        body: String?,
        anonymous: Boolean,
    ) {
        viewModelScope.launch {
            // If no default thread was loaded, the thread and group ids fall back to "". The
            // anonymous flag is sent in the isPaidPromotion field.
            val createPostRequest =
                CreateDiscussionPostRequest(
                    title = title,
                    threadId = uiState.value.selectedThreadData.thread?.threadId.orEmpty(),
                    groupId = uiState.value.selectedThreadData.group?.groupId.orEmpty(),
                    description = body,
                    isPaidPromotion = anonymous,
                    postType = PostType.DISCUSSION_TEXT_POST,
                )

            // Loading sets loading to true, and both Success and Error set it back to false. The
            // success flag stays true until acknowledgeSuccess or ResetState clears it.
            createPostRepository.createDiscussionTextOnlyPost(createPostRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(discussionPostCreationSuccess = true, loading = false)
                        }
                    }

                    is Result.Error -> {
                        // The error stays in state until clearError or ResetState removes it.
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
        mutableUiState.update { it.copy(error = null) }
    }

    /**
     * Nullable, so callers can also set loading to null as well as true or false.
     */
    fun setLoading(loading: Boolean?) {
        mutableUiState.update { it.copy(loading = loading) }
    }

    fun acknowledgeSuccess() {
        mutableUiState.update { it.copy(discussionPostCreationSuccess = false) }
    }

    fun updateTitle(title: String) {
        mutableUiState.update { it.copy(title = title) }
    }

    /**
     * A discussion with one image or video: the media is uploaded and the post created by
     * [CreatePostForegroundService] in the selected thread, with the title and description as the
     * post text; the outcome is reported on the event bus like any other upload.
     */
    fun uploadMediaDiscussionPost(
        title: String,
        description: String?,
        uri: Uri,
        mediaType: PostMediaType,
        isPaidPromotion: Boolean,
    ) {
        // Same "" fallback as the text post when no default thread was fetched.
        val groupId = uiState.value.selectedThreadData.group?.groupId.orEmpty()
        val threadId = uiState.value.selectedThreadData.thread?.threadId.orEmpty()
        // The text joins the title and a non-blank description with a newline. Title "Hi" with
        // description "More" gives "Hi\nMore". Title "Hi" with "  " or null gives just "Hi".
        CreatePostForegroundService.startUpload(
            groupId = groupId,
            threadId = threadId,
            postText = listOfNotNull(title, description?.takeIf { it.isNotBlank() }).joinToString("\n"),
            media = arrayListOf(uri),
            isPaidPromotion = isPaidPromotion
        )
        // Success is set as soon as the service is asked to start, not when the upload ends, so
        // the screen can close immediately.
        mutableUiState.update { it.copy(discussionPostCreationSuccess = true, loading = false) }
    }

    fun onAction(action: CreatePostActions) {
        when (action) {
            // Only toggles the dialog flag; the typed content is kept until ResetState.
            CreatePostActions.ShowDiscardDialog -> mutableUiState.update { it.copy(showDiscardDialog = true) }
            CreatePostActions.DismissDiscardDialog -> mutableUiState.update { it.copy(showDiscardDialog = false) }
            // Clears what was typed; the selected thread, region and feature stay.
            CreatePostActions.ResetState -> mutableUiState.update {
                it.copy(
                    title = null,
                    description = null,
                    discussionPostCreationSuccess = false,
                    error = null,
                    loading = false,
                    showDiscardDialog = false
                )
            }
        }
    }
}
