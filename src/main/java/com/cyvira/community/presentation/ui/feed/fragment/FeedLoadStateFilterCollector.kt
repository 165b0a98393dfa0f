/*
 * Passes on only load states whose refresh has settled into NotLoading, dropping Loading and Error
 * refreshes.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

internal class FeedLoadStateFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be CombinedLoadStates despite the generic type.
        val loadStates = value as CombinedLoadStates
        if (loadStates.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
