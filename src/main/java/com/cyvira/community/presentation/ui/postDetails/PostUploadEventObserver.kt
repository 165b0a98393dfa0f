/*
 * Runs the upload-event subscription on the Default dispatcher and hands it this coroutine's scope
 * for its cancellation checks.
 */
package com.cyvira.community.presentation.ui.postDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostUploadEventObserver(private val fragment: PostDetailsFragmentV2) {
    suspend fun observe() {
        withContext(Dispatchers.Default) {
            PostUploadEventSubscription(fragment).subscribe(this)
        }
    }
}
