/*
 * Drives a community feed screen by holding the selected community, group and thread, resolving
 * that selection through the repository's default-thread lookup, and then building a paged post
 * feed for it. State leaves through three StateFlows (feed, age restriction, selection) and one
 * SharedFlow of one-off error events. The usual order is selectThread or getDefaultCommunity
 * first; a successful lookup updates the selection and the feed header, and only then calls
 * fetchPosts. Post actions and follow calls run against the repository and report failures as
 * error events, and the newest paging source is kept so a caller can force a reload.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.user.AgeRestrictionData
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.data.source.CommunityFeedByThreadPagingSource
import com.cyvira.community.data.source.CommunityFeedPagingSource
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunityTabViewModel(
    private val communityRepository: CommunityRepositoryImpl
) : BaseViewModel() {
    /**
     * Set each time the Pager's factory creates a source, so it points at the newest one;
     * invalidating it makes the Pager run the factory again and replace this reference. It is null
     * until the first fetch.
     */
    internal var pagingSource: PagingSource<Int, Post>? = null

    /**
     * Held only so the next fetchPosts call can cancel the running feed collection.
     */
    private var fetchPostsJob: Job? = null

    val repository: CommunityRepositoryImpl
        get() = communityRepository
    private val _feedState = MutableStateFlow(CommunityFeedUiState())
    val feedStateFlow = _feedState.asStateFlow()

    private val _ageRestrictionState = MutableStateFlow(AgeRestrictionData())
    val ageRestrictionFlow = _ageRestrictionState.asStateFlow()

    private val _selectedThreadState = MutableStateFlow(SelectedThreadState())
    val selectedThreadFlow = _selectedThreadState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until current collectors take the value, and an error
     * emitted while nothing collects is dropped, not kept for later collectors.
     */
    private val _errorEvents = MutableSharedFlow<CommunityFeedErrorMsgType>()
    val errorEventsFlow = _errorEvents.asSharedFlow()

    fun checkAgeRestriction() {
        // On success only the four listed fields are copied into the existing state, so any other
        // fields keep their values; an error sends GENERIC_ERROR and any other result is ignored.
        viewModelScope.launch {
            communityRepository.checkAgeRestriction().collectLatest { result ->
                when (result) {
                    is Result.Success -> _ageRestrictionState.update {
                        it.copy(
                            isAgeRestricted = result.data.data.isAgeRestricted,
                            age = result.data.data.age,
                            region = result.data.data.region,
                            isDataPolicyAccepted = result.data.data.isDataPolicyAccepted
                        )
                    }

                    is Result.Error -> _errorEvents.emit(CommunityFeedErrorMsgType.GENERIC_ERROR)
                    else -> {}
                }
            }
        }
    }

    /**
     * The ids are captured by the factory lambda, so every reload after an invalidation loads this
     * same selection. For example, threadId "t1" with groupId null does not open a thread feed and
     * falls back to the community feed.
     */
    private fun fetchPosts(
        communityId: String?,
        groupId: String?,
        threadId: String?,
        selectedThreadType: SelectedThreadType
    ) {
        // Each call cancels the previous Pager collector before starting a new one, so only the
        // latest selection writes posts into _feedState.
        fetchPostsJob?.cancel()
        fetchPostsJob = viewModelScope.launch {
            // Pages of 10 with placeholders off, so the list holds only items that have actually
            // loaded.
            val pager = Pager(
                config = PagingConfig(pageSize = 10, enablePlaceholders = false),
                pagingSourceFactory = {
                    // A thread feed needs both the group and the thread id; otherwise the
                    // community feed is used, with a null community id sent as an empty string.
                    val source: PagingSource<Int, Post> = if (threadId != null && groupId != null) {
                        CommunityFeedByThreadPagingSource(communityRepository, groupId, threadId)
                    } else {
                        CommunityFeedPagingSource(
                            communityRepository,
                            communityId ?: "",
                            selectedThreadType == SelectedThreadType.LIVE
                        )
                    }
                    source.also { pagingSource = it }
                }
            )
            // cachedIn keeps the loaded pages in this fetch's scope so recollection after a
            // configuration change does not reload; collectLatest drops a pending update when a
            // newer PagingData arrives.
            pager.flow.cachedIn(this).collectLatest { pagingData ->
                _feedState.update { it.copy(posts = pagingData) }
            }
        }
    }

    fun updateUserAge(age: Int, isDataPolicyAccepted: Boolean?, region: String) {
        // Unlike checkAgeRestriction, success replaces the whole age state with the returned data
        // instead of copying chosen fields.
        viewModelScope.launch {
            communityRepository.updateUserAge(age, isDataPolicyAccepted, region).collectLatest { result ->
                when (result) {
                    is Result.Success -> _ageRestrictionState.emit(result.data.data)
                    is Result.Error -> _errorEvents.emit(CommunityFeedErrorMsgType.GENERIC_ERROR)
                    else -> {}
                }
            }
        }
    }

    fun getDefaultCommunity() {
        // The selection is read when the request is built; on success the order matters, because
        // the community id must be written to the selection before fetchPosts reads it.
        viewModelScope.launch {
            communityRepository.fetchDefaultThread(
                communityId = selectedThreadFlow.value.selectedCommunityId,
                groupId = selectedThreadFlow.value.selectedGroupId,
                threadId = selectedThreadFlow.value.selectedThreadId,
                feature = FetchDefaultThreadFeature.NONE
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // Only a selection without a community id is replaced; it becomes the
                        // returned community at HOME with group and thread cleared. For example,
                        // (null, "g1", "t1") becomes (returned id, null, null, HOME).
                        if (selectedThreadFlow.value.selectedCommunityId == null) {
                            _selectedThreadState.update {
                                it.copy(
                                    selectedCommunityId = result.data.data?.community?.communityId,
                                    selectedGroupId = null,
                                    selectedThreadId = null,
                                    selectedThreadType = SelectedThreadType.HOME
                                )
                            }
                        }

                        // The returned thread and group are shown only when their ids equal the
                        // current selection; otherwise the field is null. For example, selected
                        // thread "t1" with a returned thread "t2" gives selectedThread null.
                        _feedState.update {
                            it.copy(
                                selectedThread = if (selectedThreadFlow.value.selectedThreadId == result.data.data?.thread?.threadId) {
                                    result.data.data?.thread
                                } else {
                                    null
                                },
                                selectedGroup = if (selectedThreadFlow.value.selectedGroupId == result.data.data?.group?.groupId) {
                                    result.data.data?.group
                                } else {
                                    null
                                },
                                selectedCommunity = result.data.data?.community,
                                loading = false,
                                error = null
                            )
                        }

                        // Uses the selection after the update above, so a first load with no
                        // community id fetches the returned community's feed.
                        fetchPosts(
                            communityId = selectedThreadFlow.value.selectedCommunityId,
                            groupId = selectedThreadFlow.value.selectedGroupId,
                            threadId = selectedThreadFlow.value.selectedThreadId,
                            selectedThreadType = selectedThreadFlow.value.selectedThreadType
                        )
                    }

                    Result.Loading -> {
                        // A new load clears any earlier error text.
                        _feedState.update { it.copy(loading = true, error = null) }
                    }

                    is Result.Error -> {
                        // Only the error text changes; the loading flag and posts keep their
                        // previous values.
                        _feedState.update { it.copy(error = result.error?.message) }
                    }
                }
            }
        }
    }

    fun followUser(followerId: String, followedId: String) {
        viewModelScope.launch {
            // Only failures are reported; a successful follow changes no state here.
            communityRepository.followUser(followedId)
                .collectLatest { result ->
                    if (result is Result.Error) {
                        _errorEvents.emit(CommunityFeedErrorMsgType.FOLLOW_USER_ERROR)
                    }
                }
        }
    }

    fun unFollowUser(followerId: String, followedId: String) {
        viewModelScope.launch {
            // Mirrors followUser: a failure sends UNFOLLOW_USER_ERROR and success changes no
            // state.
            communityRepository.unFollowUser(
                followedId
            ).collectLatest { result ->
                if (result is Result.Error) {
                    _errorEvents.emit(CommunityFeedErrorMsgType.UNFOLLOW_USER_ERROR)
                }
            }
        }
    }

    fun handlePostAction(
        post: Post,
        userAction: PostUserAction,
        onSuccess: (PostUserAction) -> Unit
    ) {
        // Share, save and delete need a non-null postId; with a null id nothing is sent and
        // onSuccess is never called. Actions not listed fall to the empty branch.
        when (userAction) {
            PostUserAction.SHARE_POST -> {
                post.postId?.let {
                    viewModelScope.launch {
                        // Only Success and Error are handled; any other result is ignored.
                        communityRepository.sharePost(it).collectLatest { result ->
                            if (result is Result.Success) {
                                onSuccess.invoke(PostUserAction.SHARE_POST)
                            } else if (result is Result.Error) {
                                _errorEvents.emit(CommunityFeedErrorMsgType.SHARE_POST_ERROR)
                            }
                        }
                    }
                }
            }

            PostUserAction.SAVE_POST -> {
                post.postId?.let {
                    viewModelScope.launch {
                        communityRepository.savePost(it).collectLatest { result ->
                            when (result) {
                                is Result.Success -> {
                                    onSuccess.invoke(PostUserAction.SAVE_POST)
                                }
                                is Result.Error -> {
                                    _errorEvents.emit(CommunityFeedErrorMsgType.SAVE_POST_ERROR)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            PostUserAction.NOT_INTERESTED -> {
                // Works locally with no repository call: the current PagingData is wrapped in a
                // filter that drops every post with this postId, and a null posts value stays
                // null. If post.postId is null, every post whose id is also null is dropped.
                _feedState.update {
                    it.copy(
                        posts = it.posts?.filter { feed ->
                            feed.postId != post.postId
                        }
                    )
                }
                // Called right away, since this action has no request that could fail.
                onSuccess.invoke(PostUserAction.NOT_INTERESTED)
            }

            PostUserAction.DELETE_POST -> {
                post.postId?.let {
                    viewModelScope.launch {
                        communityRepository.deletePost(it).collectLatest { result ->
                            when (result) {
                                is Result.Success -> {
                                    onSuccess.invoke(PostUserAction.DELETE_POST)
                                }
                                is Result.Error -> {
                                    _errorEvents.emit(CommunityFeedErrorMsgType.DELETE_POST_ERROR)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    fun invalidatePagingSource() {
        // The Pager then builds a new source from the ids captured in the last fetchPosts call;
        // before the first fetch this does nothing.
        pagingSource?.invalidate()
    }

    fun selectThread(selectedThreadState: SelectedThreadState) {
        // The whole selection is replaced before the lookup so getDefaultCommunity reads the new
        // ids; a selection without a community id will be given the default community.
        _selectedThreadState.update { selectedThreadState }
        getDefaultCommunity()
    }

    companion object {
        /**
         * Reads the stored login preference on each call and does not depend on this view model's
         * state.
         */
        fun isGuestLogin(): Boolean {
            return NostraSharedPreferences.getLoginPreference().getIsGuestLogin()
        }
    }
}
