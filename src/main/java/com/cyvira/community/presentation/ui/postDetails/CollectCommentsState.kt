package com.cyvira.community.presentation.ui.postDetails

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostDetailsFragmentV2.collectCommentsState() {
    // collectLatest drops an unfinished handler when a newer comment result arrives.
    commentsViewModel.addCommentResult.collectLatest { result ->
        handleCommentResult(result)
    }
}
