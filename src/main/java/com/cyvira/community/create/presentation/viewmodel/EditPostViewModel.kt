/*
 * Holds the state of the edit-post screen and sends the finished edit to the foreground upload
 * service. Each mutable flow is paired with a read-only view for the UI. fetchDefaultThread fills
 * the selected-thread flow from the repository. Only a successful result with non-null data
 * changes that flow, so loading and errors keep the last value. startUpload reads none of the
 * flows; it picks the media list and the removal flag from the mode and passes them on.
 */
package com.cyvira.community.create.presentation.viewmodel

import android.net.Uri
import com.cyvira.community.create.CreatePostForegroundService
import com.cyvira.community.data.model.post.Post
import androidx.lifecycle.viewModelScope

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.community.data.model.post.ChangedPostContentState
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditPostViewModel(
    val communityRepository: CommunityRepositoryImpl
) : BaseViewModel() {

    /**
     * The post being edited. Starts as null, while the other two flows start from default
     * instances, so collectors of this flow must handle null.
     */
    val pendingThread = MutableStateFlow<Post?>(null)
    /**
     * pendingThread itself stays public and mutable, so callers can write to it directly; this is
     * its read-only view.
     */
    val pendingThreadFlow = pendingThread.asStateFlow()

    /**
     * The type allows null, yet the flow starts from a default instance rather than null.
     */
    private val changedContentState = MutableStateFlow<ChangedPostContentState?>(ChangedPostContentState())
    val changedContentFlow = changedContentState.asStateFlow()

    private val selectedThreadState = MutableStateFlow(SelectedThreadData())
    val selectedThreadFlow = selectedThreadState.asStateFlow()

    /**
     * Each call launches a new collection in viewModelScope without cancelling an earlier one, so
     * after several calls the last Success to arrive sets the thread.
     */
    fun fetchDefaultThread(communityId: String?, subCommunityId: String?, threadId: String?){
        viewModelScope.launch {
            communityRepository.fetchDefaultThread(
                communityId,
                subCommunityId,
                threadId,
                feature = FetchDefaultThreadFeature.NONE
            ).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {

                    }

                    is Result.Error -> {

                    }

                    is Result.Success -> {
                        // The outer data is the response wrapper; a null inner payload leaves
                        // selectedThreadState unchanged.
                        val selectedThread = result.data.data
                        selectedThread?.let{
                            selectedThreadState.emit(selectedThread)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the edit to [CreatePostForegroundService]. In edit-only mode the post keeps its media
     * and nothing is uploaded; otherwise the given media replace it, and an empty list removes it.
     */
    fun startUpload(
        postId: String,
        postText: String,
        groupId: String,
        threadId: String,
        media: ArrayList<Uri>,
        isOnlyEditMode: Boolean
    ) {
        // For example, with isOnlyEditMode false and no URIs, an empty list and isMediaRemoved
        // true are sent; with isOnlyEditMode true and two URIs, an empty list and false are sent.
        CreatePostForegroundService.startUpload(
            groupId = groupId,
            threadId = threadId,
            postText = postText,
            media = if (isOnlyEditMode) arrayListOf() else media,
            postId = postId,
            isMediaRemoved = !isOnlyEditMode && media.isEmpty()
        )
    }
}
