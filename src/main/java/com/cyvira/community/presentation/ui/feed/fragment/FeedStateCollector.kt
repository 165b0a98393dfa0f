/*
 * Renders feed UI states from the given flow while the owner is STARTED.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import com.cyvira.community.presentation.viewmodel.CommunityFeedUiState

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CommunityTabFragmentV2.collectFeedState(
    flow: StateFlow<CommunityFeedUiState>,
    owner: LifecycleOwner,
) {
    // Because distinctUntilChanged sits after flowWithLifecycle, a state re-sent on returning to
    // STARTED is dropped when it is unchanged.
    flow
        .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .distinctUntilChanged()
        .collectLatest { state ->
            renderFeedState(state)
        }
}
