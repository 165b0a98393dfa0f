package com.cyvira.community.presentation.ui.feed.fragment

import androidx.lifecycle.Lifecycle

import com.cyvira.community.presentation.viewmodel.CommunityFeedUiState

internal suspend fun CommunityTabFragmentV2.submitFeedPosts(uiState: CommunityFeedUiState) {
    // No posts means no submit and the refresh spinner is left as it is.
    val pagingData = uiState.posts ?: return
    binding.feedRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    // submitData suspends until the next submission, so the spinner is stopped before it.
    binding.swipeRefreshLayout.isRefreshing = false
    feedAdapter?.submitData(pagingData)
}
