/*
 * Loads one discussion and its replies into a single list held in a state flow, and posts new
 * replies. The screen calls fetchDiscussionDetailsAndReplies repeatedly with the same post id. The
 * first successful call loads the discussion item and moves the next page to 1. Each later call
 * loads one page of replies and appends it to the list. Posting a reply puts the server's result
 * in addNewReply, and the screen then passes it to appendReply, which adds it to the list and
 * clears that field. Every change goes through mutableUiState, and observers read uiState.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItemType
import com.cyvira.community.presentation.ui.discussions.data.DiscussionReply
import com.cyvira.community.presentation.ui.discussions.presentation.utils.DiscussionDetailsAndRepliesState
import com.cyvira.network.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DiscussionDetailsViewModel(private val communityRepository: CommunityRepositoryImpl) : BaseViewModel() {
    private val mutableUiState =
        MutableStateFlow(DiscussionDetailsAndRepliesState())
    /**
     * Shares the mutable state in viewModelScope only while something collects it, and keeps
     * sharing for 6 seconds after the last collector leaves. Until the first value arrives,
     * collectors see a fresh default state. The onStart block is empty, so subscribing triggers no
     * load.
     */
    val uiState = mutableUiState.onStart {

    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 6_000),
        DiscussionDetailsAndRepliesState()
    )

    var discussionReply:DiscussionReply? = null

    /**
     * Holds the load started most recently, so the guard below can tell whether a load is still
     * running.
     */
    private var fetchJob: Job? = null

    fun fetchDiscussionDetailsAndReplies(postId: String) {
        // A call does nothing unless more pages remain and no load is still running. This stops
        // overlapping calls from appending the same page twice.
        if (mutableUiState.value.hasNextPage && fetchJob?.isActive != true) {
            fetchJob = viewModelScope.launch {
                // Page 0 means the discussion itself has not been loaded yet; later pages are replies
                if (mutableUiState.value.nextPageNumber == 0) {
                    // The launched job stays active until this flow completes, so later fetch
                    // calls are ignored until then. collectLatest cancels the handling of an
                    // earlier result when a newer one arrives.
                    communityRepository.getPostDetails(postId).collectLatest { result ->
                        when (result) {
                            is Result.Success -> {
                                // A missing post becomes a default Post, so the list still gets a
                                // discussion item. Its type is then chosen from that default's
                                // postType.
                                val postResult = result.data.data.post ?: Post()
                                // For example, a DISCUSSION_MEDIA_POST whose video list is null or
                                // empty is shown as an image discussion. Any type not named here
                                // falls back to text.
                                val userType = when (postResult.postType) {
                                    PostType.POST_TEXT, PostType.DISCUSSION_TEXT_POST -> DiscussionDetailsAndRepliesListItemType.DISCUSSION_TEXT
                                    PostType.IMAGE -> DiscussionDetailsAndRepliesListItemType.DISCUSSION_IMAGE
                                    PostType.VIDEO ->DiscussionDetailsAndRepliesListItemType.DISCUSSION_VIDEO
                                    // A media discussion carries either images or videos.
                                    PostType.DISCUSSION_MEDIA_POST ->
                                        if (postResult.content?.discussionVideoPostData?.videos.isNullOrEmpty()) DiscussionDetailsAndRepliesListItemType.DISCUSSION_IMAGE
                                        else DiscussionDetailsAndRepliesListItemType.DISCUSSION_VIDEO
                                    else -> DiscussionDetailsAndRepliesListItemType.DISCUSSION_TEXT
                                }
                                // The discussion is appended to the items already held rather than
                                // replacing them. Setting the next page to 1 sends the next call
                                // to the replies branch. hasNextPage is left unchanged.
                                mutableUiState.update {
                                    it.copy(
                                        discussionDetailsItems = DiscussionDetailsAndRepliesListItem.DiscussionItem(postResult, userType).let { discussion ->
                                            it.discussionDetailsItems + listOf(
                                                discussion
                                            )
                                        },
                                        nextPageNumber = 1,
                                                discussionDetailsLoading = false,
                                                discussionDetailsError = null,
                                        error = null,
                                            )
                                }
                            }
                            is Result.Error -> {
                                // The next page stays at 0 here, so a later call retries loading
                                // the discussion. The same error is stored in both the
                                // discussion-specific field and the general field.
                                val error =  result.error
                                mutableUiState.update {
                                    it.copy(
                                        discussionDetailsLoading = false,
                                        discussionDetailsError = error,
                                        error = error
                                    )
                                }

                            }

                            // Starting a load clears errors from any earlier attempt.
                            Result.Loading -> {
                                mutableUiState.update {
                                    it.copy(
                                        discussionDetailsLoading = true,
                                        discussionDetailsError = null,
                                        error = null
                                    )
                                }

                            }
                        }
                    }
                } else {
                    // This reads the page from the mutable flow rather than the shared state. The
                    // request uses the value current at launch.
                    val pageNumber = mutableUiState.value.nextPageNumber
                    // Replies use isLoading, not discussionDetailsLoading, so the screen can tell
                    // a page load apart from the first discussion load.
                    communityRepository.fetchDiscussionPostReplies(
                        page = pageNumber,
                        postId = postId
                    ).collectLatest { result ->
                        when (result) {
                            is Result.Loading -> {
                                mutableUiState.update {
                                    it.copy(
                                        isLoading = true,
                                        error = null
                                    )
                                }
                            }

                            is Result.Success -> {
                                // A null reply list becomes empty, so appending it leaves the
                                // items unchanged.
                                val replies =
                                    result.data.data?.replies?.map { discussionReply ->
                                        DiscussionDetailsAndRepliesListItem.DiscussionReplyItem(
                                            postId = postId,
                                            userReply = discussionReply
                                        )
                                    } ?: emptyList()
                                // A full page means more replies may follow.
                                val hasNextPage =
                                    ((result.data.data?.replies?.size) == result.data.data?.pageSize)
                                // The next page comes from the page number the server reports, not
                                // the one requested. For example, a response for page 2 gives 3,
                                // and a missing number gives 1 + 1 = 2.
                                val nextPageNumber =
                                    (result.data.data?.pageNumber ?: 1) + 1
                                // hasNextPage is true when the count equals pageSize. For example,
                                // 20 replies with a pageSize of 20 keep paging, while 7 of 20 stop
                                // it, and later calls then do nothing. If both values are null,
                                // they compare equal, so paging continues.
                                mutableUiState.update {
                                    it.copy(
                                        discussionDetailsItems = it.discussionDetailsItems + replies,
                                        nextPageNumber = nextPageNumber,
                                        hasNextPage = hasNextPage,
                                        isLoading = false
                                    )
                                }
                            }

                            is Result.Error -> {
                                // The page number and hasNextPage are kept, so the next call
                                // requests the same page again.
                                mutableUiState.update {
                                    it.copy(
                                        error = result.error,
                                        isLoading = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A reply may answer the discussion directly, when parentReplyId is null, or answer another
     * reply. The result is exposed as addNewReply in the state, not added to the list.
     */
    fun addReplyToDiscussion(postId: String, parentReplyId: String?, content: String) {
        // This job is not stored in fetchJob, so posting a reply never blocks a page load, and a
        // page load never blocks posting. Both write the same isLoading and error fields, so
        // whichever result comes last sets them.
        viewModelScope.launch {
            communityRepository.addReplyToDiscussion(postId, parentReplyId, content).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(isLoading = true, error = null)
                        }
                    }
                    is Result.Success -> {
                        // Only addNewReply is set here, to the response's data. The list stays
                        // unchanged until appendReply is called.
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = null,
                                addNewReply = result.data.data
                            )
                        }
                    }
                    is Result.Error -> {
                        mutableUiState.update {
                            it.copy(isLoading = false, error = result.error)
                        }
                    }
                }
            }
        }


    }

    /**
     * Adds the reply the user just posted at the end of the list and clears it from the state, so
     * it is appended once.
     */
    fun appendReply(postId: String, reply: DiscussionReply) {
        // The reply always goes at the end of the loaded items, whether or not it has a parent
        // reply.
        mutableUiState.update {
            it.copy(
                discussionDetailsItems = it.discussionDetailsItems +
                    DiscussionDetailsAndRepliesListItem.DiscussionReplyItem(postId = postId, userReply = reply),
                addNewReply = null
            )
        }
    }
}
