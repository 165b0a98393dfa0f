/*
 * Submits each feed UI state's posts to the adapter while the view is STARTED.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityTabFragmentV2.observeFeedPosts() {
    // collectLatest cancels a still-suspended submission when a newer state arrives.
    viewModel
        .feedStateFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest { uiState ->
            submitFeedPosts(uiState)
        }
}
