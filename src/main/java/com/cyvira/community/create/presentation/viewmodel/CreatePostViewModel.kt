/*
 * Keeps the create-post screen's state in one MutableStateFlow of CreatePostUiState and exposes it
 * read-only as uiState. Every mutator replaces the state through update with a copy, so edits from
 * UI callbacks and from coroutines do not overwrite each other. The selected avatars set the
 * feature that updateSelectedThread reads when it starts, so setSelectedAvatars has to run first
 * for a thread lookup to use it. Repository flows collected in viewModelScope write the thread,
 * the region and the surface-art creation result back into the same state. Media posts go to a
 * foreground service instead and leave this state as it is.
 */
package com.cyvira.community.create.presentation.viewmodel

import android.net.Uri
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.community.create.CreatePostForegroundService
import com.cyvira.community.create.presentation.components.CreatePostActions
import com.cyvira.community.data.model.post.PostMedia
import androidx.lifecycle.viewModelScope
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.community.create.data.model.SurfaceArtPostCreationState
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreatePostViewModel(
    private val communityRepository: CommunityRepositoryImpl
) : BaseViewModel() {

    /**
     * The arguments are positional, so reordering CreatePostUiState's constructor parameters could
     * silently swap the two emptyList() values.
     */
    private val mutableUiState = MutableStateFlow(
        CreatePostUiState(
            SelectedThreadData(),
            emptyList(),
            FetchDefaultThreadFeature.NONE,
            SurfaceArtPostCreationState.NONE,
            false,
            null,
            "",
            emptyList()
        )
    )
    val uiState: StateFlow<CreatePostUiState> = mutableUiState.asStateFlow()

    private val mutableEvents = MutableStateFlow<Unit?>(null)
    val events = mutableEvents.asStateFlow()

    /**
     * Triggers the creation of a surface art post and updates the UI state accordingly.
     *
     * - Resets the state to [SurfaceArtPostCreationState.NONE] before the request starts.
     * - Sets [SurfaceArtPostCreationState.IN_PROGRESS] while the request is in-flight.
     * - On success, updates to [SurfaceArtPostCreationState.SUCCESS].
     * - On error, updates to [SurfaceArtPostCreationState.ERROR].
     *
     * @param groupId The community group identifier.
     * @param threadId The thread identifier.
     * @param avatars List of selected avatars.
     * @param postText The user-provided post content.
     */
    fun createSurfaceArtPost(
        groupId: String,
        threadId: String,
        avatars: List<SurfaceArtAvatar>,
        postText: String,
        hasMedia: Boolean
    ) {
        // Running in viewModelScope ties the collection to the ViewModel, so it is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            // StateFlow skips values equal to the current one. Passing through NONE lets a
            // collector see a second SUCCESS or ERROR on a retry, even if the repository emits no
            // Loading first.
            mutableUiState.update {
                it.copy(creationState = SurfaceArtPostCreationState.NONE)
            }
            communityRepository.createSurfaceArtPost(
                groupId = groupId,
                threadId = threadId,
                text = postText,
                aiAvatars = avatars
            ).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(creationState = SurfaceArtPostCreationState.IN_PROGRESS)
                        }
                    }

                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(creationState = SurfaceArtPostCreationState.SUCCESS)
                        }
                    }

                    is Result.Error -> {
                        mutableUiState.update {
                            it.copy(creationState = SurfaceArtPostCreationState.ERROR)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the default thread for the given community, group and thread (null for "any") and
     * the selected feature, and makes it the selected thread.
     */
    fun updateSelectedThread(
        communityId: String?,
        groupId: String?,
        threadId: String?,
    ) {
        viewModelScope.launch {
            // The feature is read once, when the call starts, so a later setSelectedAvatars does
            // not change this fetch. For example, after one avatar is selected this sends
            // AI_AVATAR.
            val feature = uiState.value.feature
            communityRepository.fetchDefaultThread(
                communityId,
                groupId, threadId, feature
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // A null payload, an error or a loading result leaves the earlier
                        // selection in place.
                        result.data.data?.let { selectedThreadData ->
                            mutableUiState.update {
                                it.copy(selectedThreadData = selectedThreadData)
                            }
                        }
                    }

                    is Result.Error, is Result.Loading -> Unit
                }
            }
        }
    }

    /**
     * Fetches user region info from the repository.
     */
    fun fetchRegionInfo() {
        viewModelScope.launch {
            communityRepository.fetchUserRegionInfo()
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // Only locationData is replaced. On error the state is unchanged and
                            // only a log line is written; a missing error message is appended as
                            // the text "null".
                            mutableUiState.update { it.copy(locationData = result.data.locationData) }
                        }

                        is Result.Error -> {
                            NostraLogger.log(
                                "RegionInfo", "Error fetching region info: " + result.error?.message
                            )
                        }

                        is Result.Loading -> Unit
                    }
                }
        }
    }

    /**
     * This reads the current value synchronously. The selected thread and the region are not
     * counted, so a state holding only a selected thread returns false.
     */
    fun hasContent(): Boolean {
        return with(mutableUiState.value) {
            postText.isNotEmpty() || postMediaItems.isNotEmpty() || avatarList.isNotEmpty()
        }
    }

    /**
     * This sets only the dialog flag. Content is kept, unlike ResetState, which clears it.
     */
    fun setBlocked() {
        mutableUiState.update { it.copy(showDiscardDialog = true) }
    }

    /**
     * This clears only showDiscardDialog; text, media and avatars stay.
     */
    fun reset() {
        mutableUiState.update {
            it.copy(showDiscardDialog = false)
        }
    }

    /**
     * An empty list gives NONE and one or more avatars give AI_AVATAR. This feature is the value
     * updateSelectedThread passes to the repository.
     */
    fun setSelectedAvatars(avatars: List<SurfaceArtAvatar>) {
        mutableUiState.update {
            it.copy(
                avatarList = avatars,
                feature = if (avatars.isEmpty()) FetchDefaultThreadFeature.NONE
                else FetchDefaultThreadFeature.AI_AVATAR
            )
        }
    }

    fun updatePostText(text: String) {
        mutableUiState.update { it.copy(postText = text) }
    }

    /**
     * Appends picked media, keeping at most [maxItems] items in all.
     */
    fun addPostMedia(media: List<PostMedia>, maxItems: Int) {
        // Existing items come first and the overflow is cut from the new picks. With 3 items held,
        // 4 picked and maxItems 5, the last 2 picks are dropped. Duplicates are not filtered, and
        // a negative maxItems makes take throw IllegalArgumentException.
        mutableUiState.update { it.copy(postMediaItems = (it.postMediaItems + media).take(maxItems)) }
    }

    fun removePostMedia(media: PostMedia) {
        // List minus removes only the first element equal to media.
        mutableUiState.update { it.copy(postMediaItems = it.postMediaItems - media) }
    }

    /**
     * Hands the post to [CreatePostForegroundService], which uploads the media and creates the
     * post in the background and reports the outcome on the event bus.
     */
    fun startUploadService(
        groupId: String,
        threadId: String,
        postText: String,
        mediaUris: List<Uri>,
        isPaidPromotion: Boolean
    ) {
        // The media list is copied into an ArrayList for the service. uiState is not touched here,
        // so the text and media remain until ResetState runs.
        CreatePostForegroundService.startUpload(
            groupId = groupId,
            threadId = threadId,
            postText = postText,
            media = ArrayList(mediaUris),
            isPaidPromotion = isPaidPromotion
        )
    }

    fun onAction(action: CreatePostActions) {
        when (action) {
            CreatePostActions.ShowDiscardDialog -> setBlocked()
            CreatePostActions.DismissDiscardDialog -> reset()
            // Clears what was typed and attached; the selected thread stays.
            CreatePostActions.ResetState -> mutableUiState.update {
                it.copy(
                    avatarList = emptyList(),
                    feature = FetchDefaultThreadFeature.NONE,
                    creationState = SurfaceArtPostCreationState.NONE,
                    showDiscardDialog = false,
                    postText = "",
                    postMediaItems = emptyList()
                )
            }
        }
    }
}
