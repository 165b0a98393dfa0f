package com.cyvira.community.presentation.ui.feed.widgets.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SlowCommunityFeedLinearLayoutManager protected constructor() : LinearLayoutManager(0) {

    /**
     * Every call to this override ends in a NullPointerException.
     */
    override fun E0(dx: Int, recyclerView: RecyclerView) {
        throw NullPointerException()
    }
}
