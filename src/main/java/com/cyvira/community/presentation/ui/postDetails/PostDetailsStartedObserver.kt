/*
 * Restarts rendering of post details state each time the fragment's view reaches STARTED, and
 * cancels it when the view stops.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class PostDetailsStartedObserver(private val fragment: PostDetailsFragmentV2) {
    suspend fun observe() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PostDetailsStateCollector(fragment).collect()
        }
    }
}
