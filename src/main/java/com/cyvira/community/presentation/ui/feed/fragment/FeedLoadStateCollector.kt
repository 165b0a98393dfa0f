package com.cyvira.community.presentation.ui.feed.fragment

import androidx.paging.CombinedLoadStates
import com.cyvira.community.presentation.ui.feed.adapter.CommunityFeedAdapter

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun CommunityTabFragmentV2.collectFeedLoadStates(
    adapter: CommunityFeedAdapter,
) {
    // Duplicates by feedLoadStateKey are dropped before filtering, so repeats never reach the
    // refresh collector.
    FeedLoadStateFilterFlow(
        adapter.loadStateFlow.distinctUntilChangedBy(::feedLoadStateKey),
    ).collect(FeedLoadStatesCollector(this))
}

/**
 * Load states count as the same while their refresh state is the same.
 */
internal fun feedLoadStateKey(loadStates: CombinedLoadStates): Any = loadStates.refresh
