package com.cyvira.community.presentation.ui.feed.widgets.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that moves at a quarter of the default speed and snaps items to the top.
 */
internal class SlowCommunityFeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        super.calculateSpeedPerPixel(displayMetrics) * 4f

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
