/*
 * Drives a post details screen by building one list of rows, the post, a comments label, comments,
 * reply rows and reply labels, held in a state flow the screen renders. It also forwards reactions
 * and post actions to the community repository. Each repository call returns a flow of Result
 * values that is collected in viewModelScope, and Loading, Error and Success become copies of the
 * matching state. fetchPostDetailsAndComments must run first, since its first call puts the post
 * row and the comments label at the head of the list. Later calls append comment pages, and the
 * other methods splice rows in relative to those rows. Upload status lives in its own flow, which
 * goes back to NONE three seconds after a SUCCESS or ERROR status.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItemType
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsState
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.feed.fragment.PostDetailsState
import com.cyvira.community.presentation.ui.feed.fragment.PostUploadStatus
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PostDetailsViewModel(
    private val communityRepository: CommunityRepositoryImpl,
    stickerRepository: StickerRepositoryImpl
) : BaseViewModel() {

    /**
     * Only updatePostCreationStatus writes this state, setting its loading flag and the refreshed
     * post after an upload succeeds.
     */
    private val _postDetailsState = MutableStateFlow(PostDetailsState(null, false, null))
    val postDetailsStateFlow: StateFlow<PostDetailsState> = _postDetailsState.asStateFlow()

    /**
     * Goes back to NONE three seconds after SUCCESS or ERROR; any other status stays until the
     * next call to updatePostCreationStatus.
     */
    private val _uploadStatus: MutableStateFlow<PostUploadStatus> = MutableStateFlow(PostUploadStatus.NONE)
    val uploadStatusFlow: StateFlow<PostUploadStatus> = _uploadStatus.asStateFlow()

    /**
     * The state must start with hasNextPage true and nextPageNumber 0, or
     * fetchPostDetailsAndComments would return at once or skip loading the post.
     */
    private val _detailsAndComments = MutableStateFlow(
        PostDetailsAndCommentsState(emptyList(), 0, true, false, null, false, null)
    )
    /**
     * This is the same flow instance that detailsAndComments returns, so edits the screen makes
     * through that property show up here as well.
     */
    val detailsAndCommentsFlow: StateFlow<PostDetailsAndCommentsState> = _detailsAndComments

    /**
     * The screen edits the list in place when replies are shown or hidden, so it gets the mutable
     * state itself.
     */
    internal val detailsAndComments: MutableStateFlow<PostDetailsAndCommentsState>
        get() = _detailsAndComments

    /**
     * With no replay and no buffer, a reaction result emitted while nothing is collecting is
     * dropped, and emit suspends until current collectors take it.
     */
    private val _reactionEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * true means adding the reaction failed and false means it succeeded.
     */
    val reactionEventsFlow: SharedFlow<Boolean> = _reactionEvents

    /**
     * Sends the reaction for the post, passing null for the last two arguments, and reports only
     * the outcome through reactionEventsFlow; Loading results emit nothing.
     */
    fun addReaction(reaction: Reaction?, postId: String) {
        viewModelScope.launch {
            communityRepository.addReaction(
                reaction = reaction, postId = postId, null, null
            ).collect { reactionResult ->
                when (reactionResult) {
                    is Result.Success -> {
                        _reactionEvents.emit(false)
                    }
                    is Result.Error -> {
                        // Signal that adding the reaction failed
                        _reactionEvents.emit(true)
                    }
                    is Result.Loading -> Unit
                }
            }
        }
    }

    /**
     * Holds the load started by the latest fetchPostDetailsAndComments call, so overlapping calls
     * can be detected and dropped.
     */
    private var detailsAndCommentsJob: Job? = null

    /**
     * Each call loads one step. The first call loads only the post and sets nextPageNumber to 1,
     * and the caller must call again to get comments. Each later call loads the comments page
     * named by nextPageNumber. For example, if the server answers page 1 with pageNumber 1, the
     * next call asks for page 2.
     */
    fun fetchPostDetailsAndComments(postId: String) {
        // hasNextPage turns false once a comments page comes back shorter than its page size, and
        // from then on every call returns here.
        if (detailsAndCommentsFlow.value.hasNextPage.not()) return
        // Calls made while a request is still running are ignored, so a page is requested and
        // appended only once.
        if (detailsAndCommentsJob?.isActive == true) return
        detailsAndCommentsJob = viewModelScope.launch {
            // Page 0 means the post is not loaded yet. An error leaves the page at 0, so the next
            // call asks for the post again instead of comments.
            if (detailsAndCommentsFlow.value.nextPageNumber == 0) {
                communityRepository.getPostDetails(postId).collect {
                    when (it) {
                        is Result.Error -> {
                            _detailsAndComments.update { details ->
                                details.copy(
                                    postDetailsLoading = false, postDetailsError = it.error,
                                    error = it.error
                                )
                            }
                        }

                        Result.Loading -> {
                            _detailsAndComments.update { details ->
                                details.copy(
                                    postDetailsLoading = true, postDetailsError = null,
                                    error = null
                                )
                            }
                        }

                        is Result.Success -> {
                            // A null post becomes a default Post(). The post row and the comments
                            // label row carrying its id are appended together, and the other
                            // methods locate the comment area through that label.
                            _detailsAndComments.update { details ->
                                val postItem = it.data.data.post ?: Post()
                                details.copy(
                                    postDetailsItems = details.postDetailsItems + listOf(PostDetailsAndCommentsListItem.PostItem(postItem,
                                        when (postItem.postType) {
                                            // Plain text, reel, image and video posts all share
                                            // the POST_TEXT row type here. The POST_-prefixed
                                            // types keep their own rows.
                                            PostType.POST_TEXT,
                                            PostType.REEL,
                                            PostType.IMAGE,
                                            PostType.VIDEO -> PostDetailsAndCommentsListItemType.POST_TEXT

                                            PostType.WEB_VIEW -> PostDetailsAndCommentsListItemType.POST_WEB_VIEW
                                            PostType.APP_SUGGESTION_CARD -> PostDetailsAndCommentsListItemType.APP_SUGGESTION_CARD
                                            PostType.POST_IMAGE -> PostDetailsAndCommentsListItemType.POST_IMAGE
                                            PostType.POST_VIDEO -> PostDetailsAndCommentsListItemType.POST_VIDEO
                                            PostType.POST_LINK_TEXT -> PostDetailsAndCommentsListItemType.POST_LINK_TEXT
                                            PostType.POST_3D_OBJECT -> PostDetailsAndCommentsListItemType.POST_3D_OBJECT
                                            PostType.LIVE_SECTION_CARD -> PostDetailsAndCommentsListItemType.LIVE_SECTION_CARD
                                            PostType.EDITORS_CHOICE_CARD -> PostDetailsAndCommentsListItemType.EDITORS_CHOICE_CARD
                                            PostType.TOP_POSTS_CARD -> PostDetailsAndCommentsListItemType.TOP_POSTS_CARD
                                            PostType.AI_TOP_POSTS_CARD -> PostDetailsAndCommentsListItemType.AI_TOP_POSTS_CARD
                                            PostType.CROSS_SELLING_CARD -> PostDetailsAndCommentsListItemType.CROSS_SELLING_CARD
                                            PostType.SURFACE_ART_PROMOTIONAL_CARD -> PostDetailsAndCommentsListItemType.SURFACE_ART_PROMOTIONAL_CARD
                                            PostType.SURFACE_ART_POST -> PostDetailsAndCommentsListItemType.POST_SURFACE_ART_IMAGE
                                            PostType.QUICKPLAY_POST_GAMES_PROMOTIONAL -> PostDetailsAndCommentsListItemType.QUICKPLAY_POST_GAMES_PROMOTIONAL
                                            PostType.QUICKPLAY_POST_3D_OBJECT -> PostDetailsAndCommentsListItemType.QUICKPLAY_POST_3D_OBJECT
                                            PostType.QUICKPLAY_POST_VIDEOS_PROMOTIONAL -> PostDetailsAndCommentsListItemType.QUICKPLAY_POST_VIDEOS_PROMOTIONAL
                                            PostType.QUICKPLAY_POST_SHARE_GAME -> PostDetailsAndCommentsListItemType.QUICKPLAY_POST_SHARE_GAME
                                            PostType.BANNER -> PostDetailsAndCommentsListItemType.BANNER
                                            PostType.UNKNOWN -> PostDetailsAndCommentsListItemType.UNKNOWN
                                            PostType.NO_POSTS_PLACEHOLDER -> PostDetailsAndCommentsListItemType.NO_POSTS_PLACEHOLDER
                                            PostType.NONE -> PostDetailsAndCommentsListItemType.NONE
                                            // Discussion posts have their own screen; here they
                                            // fall back to the unknown row.
                                            PostType.DISCUSSION_TEXT_POST,
                                            PostType.DISCUSSION_MEDIA_POST,
                                            PostType.DISCUSSION_PROMOTION_CARD -> PostDetailsAndCommentsListItemType.UNKNOWN
                                        }
                                    ), PostDetailsAndCommentsListItem.CommentsLabelItem(postItem.postId.orEmpty())),
                                    nextPageNumber = 1,
                                    postDetailsLoading = false, postDetailsError = null,
                                    error = null
                                )
                            }
                        }
                    }
                }
            } else {
                // Requests the comments page stored in nextPageNumber. The last argument is passed
                // as null.
                communityRepository.getCommentsForPostDetails(
                    page = detailsAndCommentsFlow.value.nextPageNumber, postId = postId, null
                ).collect {
                    when (it) {
                        is Result.Error -> {
                            // nextPageNumber is left as it was, so the next call asks for the same
                            // page again.
                            _detailsAndComments.update { details ->
                                details.copy(
                                    isLoading = false, error = it.error
                                )
                            }
                        }

                        Result.Loading -> {
                            _detailsAndComments.update { details ->
                                details.copy(
                                    isLoading = true, error = null
                                )
                            }
                        }

                        is Result.Success -> {
                            // Each comment becomes a CommentItem, followed by a
                            // ShowRepliesLabelItem when its replyCount is above 0. A null
                            // replyCount counts as 0, and a null comment id gives the label an
                            // empty commentId.
                            _detailsAndComments.update { details ->
                                val newItems = it.data.data?.comments.orEmpty().flatMap { comment ->
                                    val listInternal = mutableListOf<PostDetailsAndCommentsListItem>(
                                        PostDetailsAndCommentsListItem.CommentItem(
                                            postId,
                                            comment
                                        )
                                    )

                                    if ((comment.replyCount ?: 0) > 0) {
                                        listInternal.add(
                                            PostDetailsAndCommentsListItem.ShowRepliesLabelItem(
                                                commentId =  comment.id ?: "",
                                                userComment = comment)
                                        )
                                    }

                                    listInternal
                                }

                                // The next page comes from the pageNumber the server returned,
                                // with 1 when it is absent, so the default gives page 2. A full
                                // page keeps paging open: with pageSize 10, 10 comments keep it
                                // open and 7 close it.
                                details.copy(
                                    postDetailsItems = details.postDetailsItems + newItems,
                                    nextPageNumber = (it.data?.data?.pageNumber ?: 1) + 1,
                                    hasNextPage = it.data?.data?.comments?.size == it.data?.data?.pageSize,
                                    isLoading = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads only the first page of replies for a comment. This shares isLoading and error with
     * comment paging, so a reply load clears or sets the same flags the comment list shows.
     */
    fun fetchReplies(commentId: String) {
        viewModelScope.launch {
            communityRepository.getRepliesForPostDetails(
                page = 1, commentId = commentId, null
            ).collect {
                when (it) {
                    is Result.Error -> {
                        _detailsAndComments.update { details ->
                            details.copy(
                                isLoading = false, error = it.error
                            )
                        }
                    }

                    Result.Loading -> {
                        _detailsAndComments.update { details ->
                            details.copy(
                                isLoading = true, error = null
                            )
                        }
                    }

                    is Result.Success -> {
                        val replies = it.data.data?.replies.orEmpty()

                        _detailsAndComments.update { details ->
                            val currentList = detailsAndCommentsFlow.value.postDetailsItems.toMutableList()
                            // Reply rows go directly after the comment row, which puts them ahead
                            // of any label row that followed it. For example, [c1, ShowReplies c1]
                            // with two replies becomes [c1, r1, r2, ShowReplies c1].
                            val commentIndex = currentList.indexOfFirst { item ->
                                item is PostDetailsAndCommentsListItem.CommentItem && item.userComment.id == commentId
                            }

                            // When the comment is no longer in the list, the replies are dropped,
                            // but isLoading is still cleared.
                            if (commentIndex != -1) {
                                val replyItems = replies.map { reply ->
                                    PostDetailsAndCommentsListItem.ReplyItem(
                                        commentId = commentId,
                                        userComment = reply
                                    )
                                }
                                currentList.addAll(commentIndex + 1, replyItems)
                            }

                            details.copy(
                                postDetailsItems = currentList,
                                isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls onSuccess right away for NOT_INTERESTED. For save, delete and share it calls onSuccess
     * only when the repository flow emits Success. Edit and report do nothing. A post with a null
     * postId gets no call and no callback.
     */
    fun handleUserAction(
        post: Post,
        userAction: PostUserAction,
        onSuccess: (PostUserAction) -> Unit
    ) {
        when (userAction) {
            PostUserAction.SAVE_POST -> {
                post.postId?.let { id ->
                    viewModelScope.launch {
                        // Loading and Error results are ignored, so the caller hears nothing when
                        // saving fails.
                        communityRepository.savePost(id).collect { res ->
                            if (res is Result.Success) {
                                onSuccess.invoke(PostUserAction.SAVE_POST)
                            }
                        }
                    }
                }
            }

            PostUserAction.NOT_INTERESTED -> {
                onSuccess.invoke(userAction)
            }

            PostUserAction.EDIT_POST -> {}
            PostUserAction.DELETE_POST -> {
                post.postId?.let { id ->
                    viewModelScope.launch {
                        // Only the callback reports the deletion; the post row stays in the list,
                        // and the caller must react through onSuccess.
                        communityRepository.deletePost(id).collect { res ->
                            if (res is Result.Success) {
                                onSuccess.invoke(PostUserAction.DELETE_POST)
                            }
                        }
                    }
                }
            }

            PostUserAction.REPORT_POST -> {}
            PostUserAction.SHARE_POST -> {
                post.postId?.let { id ->
                    viewModelScope.launch {
                        // Error and Loading are handled explicitly but do nothing, so the callback
                        // fires only when sharing succeeds.
                        communityRepository.sharePost(id).collect { res ->
                            when (res) {
                                is Result.Error -> {}
                                Result.Loading -> {}
                                is Result.Success -> {
                                    onSuccess.invoke(PostUserAction.SHARE_POST)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts a comment the user just posted at the top of the comments, right after the comments
     * label.
     */
    fun attachNewComment(comment: UserComment) {
        // Places the comment right after the comments label. For example, [Post, Label, c1]
        // becomes [Post, Label, new, c1]. When no label exists, indexOfFirst gives -1, so the
        // comment goes to index 0 with an empty post id.
        _detailsAndComments.update { details ->
            val items = details.postDetailsItems.toMutableList()
            val labelIndex = items.indexOfFirst { it is PostDetailsAndCommentsListItem.CommentsLabelItem }
            // getOrNull keeps an index of -1 from throwing and yields null, which orEmpty turns
            // into an empty post id.
            val postId = (items.getOrNull(labelIndex) as? PostDetailsAndCommentsListItem.CommentsLabelItem)?.postId.orEmpty()
            items.add(labelIndex + 1, PostDetailsAndCommentsListItem.CommentItem(postId, comment))
            details.copy(postDetailsItems = items)
        }
    }

    /**
     * After a reply to a top-level comment: when its replies are open they are loaded again,
     * otherwise the comment gets a "show replies" row if it has none yet.
     */
    fun injectReplyPlaceholder(commentId: String) {
        // Replies count as open when a HideRepliesLabelItem for this comment is in the list; this
        // method never adds that row itself.
        val items = detailsAndCommentsFlow.value.postDetailsItems
        val repliesOpen = items.any {
            it is PostDetailsAndCommentsListItem.HideRepliesLabelItem && it.commentId == commentId
        }
        // Existing reply rows for the comment are removed before refetching, because fetchReplies
        // inserts its full first page and would otherwise duplicate replies already shown.
        if (repliesOpen) {
            _detailsAndComments.update { details ->
                details.copy(postDetailsItems = details.postDetailsItems.filterNot {
                    it is PostDetailsAndCommentsListItem.ReplyItem && it.commentId == commentId
                })
            }
            // The removal has already happened synchronously, while the replies arrive later
            // through fetchReplies' own coroutine.
            fetchReplies(commentId)
            return
        }
        _detailsAndComments.update { details ->
            val current = details.postDetailsItems.toMutableList()
            // A second label is never added, and a comment that is not in the list gets no label,
            // so calling this again leaves the list as it is.
            val hasShowLabel = current.any {
                it is PostDetailsAndCommentsListItem.ShowRepliesLabelItem && it.commentId == commentId
            }
            val commentIndex = current.indexOfFirst {
                it is PostDetailsAndCommentsListItem.CommentItem && it.userComment.id == commentId
            }
            if (!hasShowLabel && commentIndex != -1) {
                // The new ShowRepliesLabelItem carries the comment's own UserComment, as the
                // labels built while paging do.
                val comment = current[commentIndex] as PostDetailsAndCommentsListItem.CommentItem
                current.add(
                    commentIndex + 1,
                    PostDetailsAndCommentsListItem.ShowRepliesLabelItem(commentId, comment.userComment)
                )
            }
            details.copy(postDetailsItems = current)
        }
    }

    /**
     * Publishes the status at once. After SUCCESS it refreshes the post shown at the top, and
     * after SUCCESS or ERROR it holds the status for three seconds before resetting it to NONE.
     */
    fun updatePostCreationStatus(postUploadStatus: PostUploadStatus) {

        viewModelScope.launch {
            _uploadStatus.update {
                postUploadStatus
            }
            if (postUploadStatus is PostUploadStatus.SUCCESS
                || postUploadStatus is PostUploadStatus.ERROR
            ) {
                if (postUploadStatus is PostUploadStatus.SUCCESS) {
                    // The post id comes from the first PostItem row, so nothing is refreshed if
                    // the post has not loaded yet.
                    detailsAndCommentsFlow.value.postDetailsItems.filterIsInstance<PostDetailsAndCommentsListItem.PostItem>()
                        .firstOrNull()?.post?.postId?.let {
                        // The refresh runs in its own coroutine, so the three-second delay below
                        // starts without waiting for it.
                        viewModelScope.launch {
                            communityRepository.getPostDetails(it)
                                .collect {
                                    when (it) {
                                        is Result.Error -> {
                                            // Only the loading flag is cleared here; no error is
                                            // stored in the post details state.
                                            _postDetailsState.update { details ->
                                                details.copy(
                                                    postDetailsLoading = false
                                                )
                                            }
                                        }

                                        Result.Loading -> {
                                            _postDetailsState.update { details ->
                                                details.copy(
                                                    postDetailsLoading = true
                                                )
                                            }
                                        }

                                        is Result.Success -> {
                                            _postDetailsState.update { details ->
                                                details.copy(
                                                    post = it.data.data.post,
                                                    postDetailsLoading = false,
                                                )
                                            }
                                            // A null post still clears the loading flag above, but
                                            // the list rows keep the post they had.
                                            val post = it.data.data.post ?: return@collect
                                            // Every PostItem row gets the refreshed post but keeps
                                            // its itemType, so the row layout chosen at first load
                                            // does not change.
                                            _detailsAndComments.update { details ->
                                                details.copy(postDetailsItems = details.postDetailsItems.map { item ->
                                                    if (item is PostDetailsAndCommentsListItem.PostItem) PostDetailsAndCommentsListItem.PostItem(post, item.itemType) else item
                                                })
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }

                // Keep the final status visible for a moment before resetting it
                delay(3000)

                // For example, SUCCESS stays visible for 3000 ms and then becomes NONE.
                _uploadStatus.update {
                    PostUploadStatus.NONE
                }
            }
        }
    }

}
