/*
 * Keeps adapter load-state collection running for the view's lifetime.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.cyvira.community.presentation.ui.feed.adapter.CommunityFeedAdapter

internal suspend fun CommunityTabFragmentV2.collectFeedRecyclerViewLoadStates(
    adapter: CommunityFeedAdapter,
) {
    // Collection starts each time the view lifecycle reaches CREATED and is cancelled when it is
    // destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectFeedLoadStates(adapter)
    }
}
