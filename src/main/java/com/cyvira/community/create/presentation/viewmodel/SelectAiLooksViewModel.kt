/*
 * Loads the user's AI-look avatars one page at a time into a single StateFlow. A refresh cancels
 * the tracked load and resets the state to its defaults. A load without refresh appends the next
 * page only while hasNextPage is true. The page number is read inside the new coroutine, from
 * whatever state holds at that moment.
 */
package com.cyvira.community.create.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl
import com.cyvira.network.Result

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectAiLooksViewModel(
    private val createPostRepository: CreatePostRepositoryImpl
) : BaseViewModel() {

    private val _state = MutableStateFlow(SelectAiLooksState())
    val stateFlow: StateFlow<SelectAiLooksState> = _state

    /**
     * Only a refresh cancels this job, so a plain load started while another runs leaves the first
     * one going.
     */
    private var loadJob: Job? = null

    fun loadAiLooks(refresh: Boolean) {
        if (refresh) {
            loadJob?.cancel()
            // Resetting sets lastPageNumber to 0 and empties the list, so the following fetch asks
            // for page 1.
            _state.update { SelectAiLooksState() }
        } else {
            if (!_state.value.hasNextPage) return
            _state.update { it.copy(isLoading = true) }
        }

        loadJob = viewModelScope.launch {
            // For example, with lastPageNumber 2 this requests page 3.
            val pageNo = _state.value.lastPageNumber + 1

            createPostRepository.fetchMyAiLooks(pageNo).collectLatest { result ->
                when (result) {

                    is Result.Loading -> {
                        _state.update { it.copy(isLoading = true, error = null) }
                    }

                    is Result.Error -> {
                        // The list and lastPageNumber are kept, so a later load without refresh
                        // asks for the same page again.
                        _state.update { it.copy(isLoading = false, error = result.error) }
                    }

                    is Result.Success -> {
                        val response = result.data
                        val newAvatars = response.data.avatars

                        // Avatars already in the list, compared by equality, are dropped, and
                        // lastPageNumber is taken from the response rather than from pageNo.
                        _state.update { current ->
                            current.copy(
                                avatarList = current.avatarList +
                                        newAvatars.filter { it !in current.avatarList },

                                lastPageNumber = response.data.pageNumber,

                                hasNextPage = newAvatars.size == response.data.pageSize,

                                isLoading = false,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }
}
