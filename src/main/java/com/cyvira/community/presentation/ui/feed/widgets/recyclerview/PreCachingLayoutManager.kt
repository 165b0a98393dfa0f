package com.cyvira.community.presentation.ui.feed.widgets.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes 0 as the orientation argument to LinearLayoutManager.
 */
class PreCachingLayoutManager protected constructor() : LinearLayoutManager(0) {

    /**
     * This returns 0 no matter what the state is.
     */
    override fun a1(state: RecyclerView.State): Int {
        return 0
    }
}
