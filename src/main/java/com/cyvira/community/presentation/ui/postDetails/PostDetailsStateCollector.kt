/*
 * Feeds each details-and-comments state from the view model into a single renderer created once
 * per collection run.
 */
package com.cyvira.community.presentation.ui.postDetails

import kotlinx.coroutines.flow.collectLatest

internal class PostDetailsStateCollector(private val fragment: PostDetailsFragmentV2) {
    suspend fun collect() {
        val renderer = PostDetailsStateRenderer(fragment)
        fragment.postDetailsViewModel.detailsAndCommentsFlow.collectLatest { renderer.render(it) }
    }
}
