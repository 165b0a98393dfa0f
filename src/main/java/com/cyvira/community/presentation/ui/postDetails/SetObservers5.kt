/*
 * Collects comment-post results while the view is STARTED. This call suspends until the view
 * lifecycle is destroyed.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PostDetailsFragmentV2.setObservers5() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

        collectCommentsState()
    }
}
