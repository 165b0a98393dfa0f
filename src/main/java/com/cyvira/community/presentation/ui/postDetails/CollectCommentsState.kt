package com.cyvira.community.presentation.ui.postDetails

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostDetailsFragmentV2.collectCommentsState() {
    // collectLatest drops an unfinished handler when a newer comment result arrives.
    commentsViewModel.results.collectLatest { result ->
        // The first value is null: nothing has been posted yet.
        result?.let { handleCommentResult(it) }
    }
}
