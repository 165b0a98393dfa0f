/*
 * Wraps a load-state flow so that each collection runs the source through a new
 * FeedLoadStateFilterCollector, which forwards only settled refresh states.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeedLoadStateFilterFlow(
    private val source: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        source.collect(FeedLoadStateFilterCollector(collector))
    }
}
