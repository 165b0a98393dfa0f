/*
 * Serves a comments screen: comments of a post and replies to a comment are read as paged flows
 * cached in the view model scope, while new comments and replies go through the repository. Both
 * add calls publish their outcome on one shared results flow, so a collector sees whichever call
 * emitted last. An input with neither text nor sticker gets an error result without any repository
 * call.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommentsViewModel(val repository: CommunityRepositoryImpl) : BaseViewModel() {
    /**
     * Null until the first add call runs, which lets collectors tell "nothing sent yet" apart from
     * an error or success; each later add call replaces the value.
     */
    private val mutableResults = MutableStateFlow<Result<AddCommentResponse>?>(null)
    val results: StateFlow<Result<AddCommentResponse>?> = mutableResults.asStateFlow()

    /**
     * Public and mutable so callers can record which comment is in focus; no method in this class
     * reads or writes it.
     */
    var selectedComment: UserComment? = null

    /**
     * The comments of [postId] in pages; each collection builds a fresh pager.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchComments(postId: String): Flow<PagingData<UserComment>> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                CommentsPagingSourceFactory(this, postId, 0).invoke() as PagingSource<Int, UserComment>
            }
        ).flow.cachedIn(viewModelScope)

    /**
     * The replies of the comment [commentId] in pages.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchReplies(commentId: String): Flow<PagingData<UserComment>> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                CommentsPagingSourceFactory(this, commentId, 1).invoke() as PagingSource<Int, UserComment>
            }
        ).flow.cachedIn(viewModelScope)

    /**
     * Blank counts as missing here: text of only spaces with a null sticker, for example, emits
     * the error result and returns before the repository is reached, while either part alone being
     * present is enough to send.
     */
    fun addComment(postId: String, text: String?, sticker: String?) {
        viewModelScope.launch {
            if (text.isNullOrBlank() && sticker.isNullOrBlank()) {
                mutableResults.emit(
                    Result.Error(
                        ErrorResponse(
                            Failure.UnknownError,
                            "Both text and sticker can't be null",
                            null
                        ),
                        null
                    )
                )
                return@launch
            }

            // Every value the repository flow emits is passed on to results in order, so a
            // collector sees each state the repository reports for this request, not only the
            // final one.
            repository.addComment(postId, text, sticker).collectLatest {
                mutableResults.emit(it)
            }
        }
    }

    /**
     * Mirrors addComment step for step but targets a comment id and calls repository.addReply; its
     * results land on the same flow, so a reply outcome can overwrite a pending comment outcome.
     */
    fun addReply(commentId: String, text: String?, sticker: String?) {
        viewModelScope.launch {
            if (text.isNullOrBlank() && sticker.isNullOrBlank()) {
                mutableResults.emit(
                    Result.Error(
                        ErrorResponse(
                            Failure.UnknownError,
                            "Both text and sticker can't be null",
                            null
                        ),
                        null
                    )
                )
                return@launch
            }

            repository.addReply(commentId, text, sticker).collectLatest {
                mutableResults.emit(it)
            }
        }
    }
}
