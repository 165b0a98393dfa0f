package com.cyvira.community.create.presentation.viewmodel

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

/**
 * Holds the thread and content state for editing a post; the default thread is loaded through the
 * community repository.
 */
class EditPostViewModel(
    val communityRepository: CommunityRepositoryImpl
) : BaseViewModel() {

    /**
     * Starts as null, while the other two flows start from default instances, so collectors of
     * this flow must handle null.
     */
    private val pendingThread = MutableStateFlow<SelectedThreadData?>(null)
    val pendingThreadFlow = pendingThread.asStateFlow()

    private val changedContentState = MutableStateFlow<ChangedPostContentState?>(ChangedPostContentState())
    val changedContentFlow = changedContentState.asStateFlow()

    private val selectedThreadState = MutableStateFlow<SelectedThreadData?>(SelectedThreadData())
    val selectedThreadFlow = selectedThreadState.asStateFlow()

    /**
     * Each call launches a new collector, and earlier collectors keep running until the scope is
     * cleared.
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
                        // A success whose payload is null is ignored, so the previous selected
                        // thread stays in place.
                        val selectedThread = result.data.data
                        selectedThread?.let{
                            selectedThreadState.emit(selectedThread)
                        }
                    }
                }
            }
        }
    }
}
