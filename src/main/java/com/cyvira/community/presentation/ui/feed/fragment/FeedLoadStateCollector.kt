package com.cyvira.community.presentation.ui.feed.fragment

import com.cyvira.community.presentation.ui.feed.adapter.CommunityFeedAdapter

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun CommunityTabFragmentV2.collectFeedLoadStates(
    adapter: CommunityFeedAdapter,
) {
    // Duplicates by feedLoadStateKey are dropped before filtering, so repeats never reach the
    // refresh collector.
    FeedLoadStateFilterFlow(
        adapter.loadStateFlow.distinctUntilChangedBy(::feedLoadStateKey),
    ).collect(FeedLoadStateRefreshCollector(this))
}
