package com.cyvira.community.presentation.ui.feed.widgets.recyclerview

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

private class SlowCommunityFeedSmoothScroller protected constructor() : LinearSmoothScroller(null) {
    /**
     * Every call to this override ends in a NullPointerException.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        throw NullPointerException()
    }
}
