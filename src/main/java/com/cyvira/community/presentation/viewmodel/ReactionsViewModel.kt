package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.cyvira.community.data.model.reactions.UserProfile
import androidx.paging.cachedIn
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.community.CommunityPostReactionAction
import com.cyvira.community.presentation.ui.feed.fragment.ReactionDetailsState
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for managing reactions on Community posts.
 *
 * @param repository The repository instance for fetching and managing data.
 */
class ReactionsViewModel(val repository: CommunityRepositoryImpl) : BaseViewModel() {

    // Mutable state flow to hold the current state of reactions
    private val mutableState = MutableStateFlow(ReactionDetailsState())

    // Public state flow for read-only access to the state
    val state: StateFlow<ReactionDetailsState> = mutableState.asStateFlow()

    /**
     * Fetches the count of reactions for a specific post.
     *
     * @param postId The ID of the post to fetch reactions for.
     */
    fun getReactionsCount(postId: String) {
        // Launch a coroutine in the ViewModel scope
        viewModelScope.launch {
            // Each call starts its own collector, and an earlier one is not cancelled, so repeated
            // calls for different posts can overwrite each other's counts in whichever order
            // results arrive. If a success carries no inner data, every count becomes null rather
            // than keeping its previous value.
            repository.getReactionsCount(postId).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // Update state on success
                        mutableState.update { currentState ->
                            currentState.copy(
                                reactionsCount = result.data.data?.totalReactionsCount,
                                loadingReactions = false,
                                nostraLikesCount = result.data.data?.nostraLikesCount,
                                nostraBuffCount = result.data.data?.nostraBuffCount,
                                nostraOgCount = result.data.data?.nostraOgCount,
                                nostraOpCount = result.data.data?.nostraOpCount
                            )
                        }
                    }
                    is Result.Loading -> {
                        // Update state to loading
                        mutableState.update { currentState ->
                            currentState.copy(
                                loadingReactions = true
                            )
                        }
                    }
                    is Result.Error -> {
                        // Update state to error
                        mutableState.update { currentState ->
                            currentState.copy(
                                loadingReactions = false,
                                error = result.error
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the profiles of users who reacted to a specific post.
     *
     * @param reactionType The type of reaction to filter by.
     * @param postId The ID of the post to fetch reactions for.
     */
    fun fetchReactedProfiles(reactionType: Reaction?, postId: String) {
        // Launch a coroutine in the ViewModel scope
        viewModelScope.launch {
            // Each call swaps in a brand-new Pager flow, so the UI must re-collect reactedProfiles
            // after switching reaction type or post. The replaced flow stays cached in
            // viewModelScope until the ViewModel is cleared. The factory lambda builds a fresh
            // paging source on every invalidation, loading 10 items per page with no placeholders.
            mutableState.update { currentState ->
                currentState.copy(
                    reactedProfiles = Pager(
                        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
                        pagingSourceFactory = {
                            @Suppress("UNCHECKED_CAST")
                            CommunityPostReactionAction(this@ReactionsViewModel, postId, reactionType, 1)
                                .invoke() as PagingSource<Int, UserProfile>
                        }
                    ).flow.cachedIn(viewModelScope) // Cache the paging data in the ViewModel scope
                )
            }

        }
    }

    /**
     * Adds a reaction to a post or comment.
     *
     * @param reaction The reaction to add.
     * @param postId The ID of the post to react to.
     * @param commentId The ID of the comment to react to (optional).
     * @param parentId The ID of the parent comment (optional).
     */
    fun addReaction(reaction: Reaction?, postId: String? = null, commentId: String? = null, parentId: String? = null) {
        // No state is updated from this request, so the screen only reflects the new reaction
        // after counts are fetched again. Each call launches an independent request, so rapid taps
        // send one request per tap.
        viewModelScope.launch {
            // All three identifiers default to null and are forwarded unchanged, so the repository
            // decides whether a post, comment or reply is targeted.
            repository.addReaction(reaction, postId, commentId, parentId).collectLatest { result ->
                // Handle the result if needed
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> {}
                    is Result.Loading -> {}
                }
            }
        }
    }
}
