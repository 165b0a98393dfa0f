/*
 * Tracks which feed item counts as focused while the list scrolls, and tells view holders about
 * it. Each scroll calls updateFocusedItem, which picks a position through getFocusItemPosition and
 * getChildScreenOffset and, on a change, moves focus from the old holder to the new one.
 * focusedPosition is the only state these calls share, and setAdapter resets it.
 * dispatchLifecycleEvent separately forwards lifecycle events to the visible holders.
 */
package com.cyvira.community.presentation.ui.feed.widgets.recyclerview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.R
import com.cyvira.common.NostraLogger
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderFocusChangeListener
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderLifeCycleListener
import kotlin.math.abs

/**
 * A [RecyclerView] used specifically in the community feed, which helps in detecting if
 * an item within the RecyclerView has scrolled in the middle of the screen ( or about to).
 */
class CommunityFeedRecyclerViewV2(
    context: Context,
    attributeSet: AttributeSet?,
) : RecyclerView(context, attributeSet) {
    private val logTag = CommunityFeedRecyclerViewV2::class.java.simpleName
    /**
     * Holds an adapter position; -1 means no item is focused yet.
     */
    private var focusedPosition: Int = -1
    private val focusTopMargin: Int = context.resources.getDimension(R.dimen.nostra_static_low).toInt()
    /**
     * Taken from the system display, not this view, so scores compare against the full screen
     * height.
     */
    private val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    init {
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateFocusedItem()
            }
        })
    }

    /**
     * Returns 0 without a LinearLayoutManager, and the first visible position when fewer than two
     * children are attached.
     */
    private fun getFocusItemPosition() : Int {
        var position = 0
        if (layoutManager is LinearLayoutManager) {
            val layoutManager = (this.layoutManager as LinearLayoutManager)
            position = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val childCount = layoutManager.childCount
            if (childCount > 2) {
                // With more than two children the middle one is taken by count: first visible 10
                // with 5 children gives 12.
                position += (childCount / 2)
            } else if (childCount > 1){
                // With exactly two children the later one wins unless the first scores higher:
                // tops -300 and 700 on a 2000 screen with margin 16 score -284 and 1300, so the
                // later is chosen.
                if (position == lastPosition ||
                    (getChildScreenOffset(position, position)) <=
                        (getChildScreenOffset(lastPosition, position))) {
                    position = lastPosition
                }
            }
        }
        return position
    }

    private fun getMiddleItemPosition(): Int {
        var itemPosition = RecyclerView.NO_POSITION
        val layoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager

        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val childCount = layoutManager.findLastVisibleItemPosition() - firstPosition + 1

        val centerY = context.resources.displayMetrics.heightPixels / 2
        val lastItem = layoutManager.childCount - 1
        val lastItemView: View? =
            layoutManager.findViewByPosition(lastItem)
        if (lastItemView != null) itemPosition = layoutManager.getPosition(lastItemView)

        var minOffset = Int.MAX_VALUE
        for (i in 0..< childCount) {
            val child = layoutManager.getChildAt(i)
            if (child != null) {
                val childOffsetTop = child.top
                val childOffsetBottom = child.bottom
                val currentOffset =
                    abs(childOffsetTop - centerY) + abs(childOffsetBottom - centerY)
                if (minOffset > currentOffset) {
                    itemPosition = i + firstPosition
                    minOffset = currentOffset
                }
            }
        }
        return itemPosition
    }

    fun getChildScreenOffset(
        childAdapterPosition: Int,
        firstPosition: Int
    ): Int {
        // Children are indexed from the first visible position; a missing child scores 0.
        val child = this.getChildAt(childAdapterPosition - firstPosition)
        if (child == null) return 0

        val coords = IntArray(2)
        child.getLocationInWindow(coords)
        val childTop = coords[1]

        // A child cut off at the top scores its top plus the margin; otherwise it scores the room
        // below its top, so top 1500 on a 2000 screen gives 500.
        return if (childTop < 0) (childTop) + focusTopMargin else screenHeight - childTop
    }

    fun updateFocusedItem() {
        val position: Int = getFocusItemPosition()
        // Skipping an unchanged position keeps holders from getting repeated focus calls on every
        // scroll event.
        if (focusedPosition == position) {
            return
        }
        // The old holder loses focus before the new one gains it, and holders without the focus
        // listener are skipped.
        var focusViewHolder: ViewHolder? = findViewHolderForAdapterPosition(focusedPosition)
        if (focusViewHolder is ICommunityFeedViewHolderFocusChangeListener) {
            focusViewHolder.onFocusLost()
        }
        focusedPosition = position
        focusViewHolder = findViewHolderForAdapterPosition(position)
        if (focusViewHolder is ICommunityFeedViewHolderFocusChangeListener) {
            focusViewHolder.onFocusGained()
        }
    }

    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // Any other layout manager type makes this cast throw.
        val layoutManager = layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // Only holders in the visible range that implement the lifecycle listener receive the
        // event.
        for (i in firstPosition..lastPosition) {
            val viewHolder: ViewHolder? = findViewHolderForAdapterPosition(i)
            if (viewHolder is ICommunityFeedViewHolderLifeCycleListener) {
                viewHolder.onLifecycleChanged(event)
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        NostraLogger.info(logTag, "Setting new adapter")
        // Reset so the next scroll treats its computed position as new and sends focus gained.
        focusedPosition = -1
    }
}
