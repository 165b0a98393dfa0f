/*
 * Drives a user's profile feed: a paged list of posts plus actions to react to, delete and share a
 * post. Each action launches in viewModelScope and collects a repository result flow, writing
 * success or error messages into uiState, which the screen reads through state. A successful
 * delete invalidates the current paging source, so the Pager builds a fresh one and reloads.
 */
package com.cyvira.userprofilev2.profilefeed.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilefeed.data.ProfileFeedPagingSource
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileFeedViewModel(
    val profileRepository: ProfileRepositoryImpl,
    val communityRepository: CommunityRepositoryImpl,
) : BaseViewModel() {

    /**
     * Both fields start null; each action changes only its own field through copy and leaves the
     * other as it was.
     */
    val uiState = MutableStateFlow(ProfileFeedUiState(null, null))
    val state = uiState.asStateFlow()

    /**
     * Sends null for reactionType and position; Loading and any other result leave uiState
     * unchanged.
     */
    fun addReaction(reaction: Reaction?, postId: String) {
        viewModelScope.launch {
            profileRepository.addReaction(
                reaction = reaction,
                postId = postId,
                reactionType = null,
                position = null,
            ).collectLatest { res ->
                when (res) {
                    is Result.Success -> uiState.update { it.copy(success = "Reaction Added!") }
                    is Result.Error -> uiState.update { it.copy(error = res.error) }
                    else -> Unit
                }
            }
        }
    }

    fun deletePost(postId: String) {
        viewModelScope.launch {
            profileRepository.deletePost(
                postId = postId,
            ).collectLatest { res ->
                when (res) {
                    is Result.Success -> {
                        uiState.update { it.copy(success = "Post Deleted Successfully!") }
                        // Invalidating makes the Pager call the factory in getPagedFeed for a new
                        // source and reload, so the deleted post drops out; while pagingSource is
                        // null the safe call skips this.
                        pagingSource?.invalidate()
                    }

                    is Result.Error -> uiState.update { it.copy(error = res.error) }
                    else -> Unit
                }
            }
        }
    }

    fun sharePost(postId: String) {
        viewModelScope.launch {
            // Every result branch is empty, so sharing never changes uiState.
            communityRepository.sharePost(
                postId,
            ).collectLatest { res ->
                when (res) {
                    is Result.Success -> {}
                    is Result.Error -> {}
                    is Result.Loading -> {}
                }
            }
        }
    }

    var pagingSource: ProfileFeedPagingSource? = null
    /**
     * Each call builds its own Pager that loads 10 items per page. cachedIn keeps the loaded pages
     * in viewModelScope, so new collectors reuse them. After each invalidation the factory creates
     * a fresh ProfileFeedPagingSource and passes it this ViewModel.
     */
    fun getPagedFeed(userId: String) =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true,
            ),
            pagingSourceFactory = {
                ProfileFeedPagingSource(
                    profileUserId = userId,
                    profileRepository = profileRepository,
                    vm = this,
                )
            }
        ).flow.cachedIn(viewModelScope)

}
