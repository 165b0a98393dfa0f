package com.cyvira.community.presentation.ui.feed.widgets.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical linear layout manager that lays out no extra space beyond the visible area.
 */
class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * This returns 0 no matter what the state is.
     */
    @Deprecated("Kept for the layout manager's pre-caching contract")
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }
}
