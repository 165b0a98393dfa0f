/*
 * Forwards each upload status from the post details view model to handlePostUploadStatus as it
 * arrives.
 */
package com.cyvira.community.presentation.ui.postDetails

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostDetailsFragmentV2.collectPostUploadStatus() {
    postDetailsViewModel.uploadStatusFlow.collectLatest { status ->
        handlePostUploadStatus(status)
    }
}
