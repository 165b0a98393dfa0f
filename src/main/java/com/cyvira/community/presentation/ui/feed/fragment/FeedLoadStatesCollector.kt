package com.cyvira.community.presentation.ui.feed.fragment

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects paging load states; each emission schedules a scroll-to-top on the list.
 */
internal class FeedLoadStatesCollector(val fragment: CommunityTabFragmentV2): FlowCollector<CombinedLoadStates> {
    /**
     * The value is ignored, so every load-state change queues another delayed runnable, and none
     * are cancelled.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        // Run the scroll-to-top runnable on the feed list after 300 ms.
        this.fragment.binding.feedRecyclerView.postDelayed(
            FeedScrollToTopRunnable(this.fragment),

            300L
        )
    }
}
