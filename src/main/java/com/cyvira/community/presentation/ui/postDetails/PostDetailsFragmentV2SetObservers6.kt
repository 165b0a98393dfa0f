/*
 * Restarts fragment.collectPostUploadStatus each time the view lifecycle reaches STARTED and
 * cancels it when it drops below; invoke suspends until that lifecycle is destroyed.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PostDetailsFragmentV2SetObservers6(private val fragment: PostDetailsFragmentV2) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.collectPostUploadStatus()
        }
    }
}
