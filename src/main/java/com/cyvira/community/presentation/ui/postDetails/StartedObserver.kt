/*
 * Starts upload-event observation whenever the fragment's view reaches STARTED, and cancels it
 * when the view drops below STARTED.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StartedObserver(private val fragment: PostDetailsFragmentV2) {
    suspend fun observe() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PostUploadEventObserver(fragment).observe()
        }
    }
}
