package com.cyvira.common.presentation.ui.widgets.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * ItemDecoration implementation that computes and sets item spacing based on the layout manager.
 * Container can be a RecyclerView with a LinearLayoutManager, GridLayoutManager, or
 * StaggeredGridLayout manager set to a vertical or horizontal orientation.
 *
 * This class will also work when layout changes.
 *
 * @param spacing  Item spacing in pixel
 * @param includeEdge  Boolean variable true to include the edge of the container
 *
 * @simpleName AdaptiveSpacingItemDecoration
 */
class AdaptiveSpacingItemDecoration(val spacing: Int, val includeEdge: Boolean) :
  RecyclerView.ItemDecoration() {

  /**
   * Only grid, linear and staggered-grid managers are handled; with any other manager or none,
   * outRect is left as passed in.
   */
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val layoutManager = parent.layoutManager
    // GridLayoutManager extends LinearLayoutManager, so it must be tested first or it would take
    // the linear branch.
    if (layoutManager is GridLayoutManager) {
      val position = parent.getChildAdapterPosition(view)
      computeOffsets(
        outRect, position, state.itemCount, layoutManager.orientation, layoutManager.spanCount,
        layoutManager.reverseLayout
      )
    } else if (layoutManager is LinearLayoutManager) {
      val orientation = layoutManager.orientation
      // Only reversing the layout flips which side comes first; stacking from the end keeps the
      // item order.
      val isReverse = layoutManager.reverseLayout

      val position = parent.getChildAdapterPosition(view)
      val offset = if (includeEdge) spacing else 0
      // Every item but the first gets spacing on its leading side, so a gap never appears twice
      // between neighbours.
      val startOffset = if (position == 0) offset else spacing
      // With getChildAdapterPosition returning NO_POSITION (-1) for a removed view, only an empty
      // list makes it match the last item.
      val endOffset = if (position == state.itemCount - 1) offset else 0

      when (orientation) {
        LinearLayoutManager.VERTICAL -> {
          outRect.left = offset
          outRect.top = if (isReverse) endOffset else startOffset
          outRect.right = offset
          outRect.bottom = if (isReverse) startOffset else endOffset
        }
        LinearLayoutManager.HORIZONTAL -> {
          outRect.left = if (isReverse) endOffset else startOffset
          // Horizontal lists get no cross-axis offset, unlike vertical ones, which get the edge
          // offset left and right.
          outRect.top = 0
          outRect.right = if (isReverse) startOffset else endOffset
          outRect.bottom = 0
        }
      }
    } else if (layoutManager is StaggeredGridLayoutManager) {
      val position = parent.getChildAdapterPosition(view)
      computeOffsets(
        outRect, position, state.itemCount, layoutManager.orientation, layoutManager.spanCount,
        layoutManager.reverseLayout
      )
    }
  }

  /**
   * Calculate offset values
   *
   * @param outRect  A Rect instance configured with outsets for the item
   * @param position  The position of the child in its RecyclerView
   * @param itemCount  The total number of items in the Adapter
   * @param orientation  Orientation of RecyclerView container
   * @param spanCount  The number of spans of the layout
   * @param isReverse  `True` if layout is reversed. `False` otherwise.
   */
  fun computeOffsets(outRect: Rect, position: Int, itemCount: Int, orientation: Int, spanCount: Int, isReverse: Boolean) {
    val offset = if (includeEdge) spacing else 0
    val endOffset = if (position == itemCount - 1) offset else spacing
    // Rounds up the number of rows (or columns): 7 items over 3 spans gives 3 sections. A
    // spanCount of zero throws here.
    val fullSectionCount = if (itemCount % spanCount == 0) itemCount / spanCount else (itemCount / spanCount) + 1
    // With 3 spans, vertical position 4 is span 1 of row 1; horizontal position 4 is column 1,
    // slot 1.
    val fullSpan = if (orientation == StaggeredGridLayoutManager.HORIZONTAL) position / spanCount else position % spanCount
    val fullOffset = if (orientation == StaggeredGridLayoutManager.HORIZONTAL) position % spanCount else position / spanCount
    val isMarginStart = fullOffset == 0

    val isLastColumn = if (orientation == StaggeredGridLayoutManager.HORIZONTAL) fullSpan == fullSectionCount - 1 else fullSpan == spanCount - 1
    val isLastRow = if (orientation == StaggeredGridLayoutManager.HORIZONTAL) fullOffset == spanCount - 1 else fullOffset == fullSectionCount - 1

    val marginStart = if (fullSpan == 0) offset else 0
    val marginEnd = if (isLastColumn) offset else endOffset
    val marginTop = if (isMarginStart) offset else 0
    val marginBottom = if (isLastRow) offset else spacing

    when (orientation) {
      StaggeredGridLayoutManager.HORIZONTAL -> {
        outRect.left = if (isReverse) marginEnd else marginStart
        // Splits spacing across spans so every cell loses the same width: with spacing 12, 3 spans
        // and edges, slot 0 gets 12 on top and 4 below, slot 2 gets 4 on top and 12 below.
        outRect.top = ((if (includeEdge) spanCount - fullOffset else fullOffset) * spacing) / spanCount
        outRect.right = if (isReverse) marginStart else marginEnd
        outRect.bottom = if (includeEdge) (fullOffset + 1) * spacing / spanCount else (spanCount - (fullOffset + 1)) * spacing / spanCount
      }
      StaggeredGridLayoutManager.VERTICAL -> {
        // Integer division truncates, so spacing not divisible by spanCount leaves cells up to a
        // pixel apart in size.
        outRect.left = (if (includeEdge) spanCount - fullSpan else fullSpan) * spacing / spanCount
        // Row position comes from position / spanCount, so it assumes every item fills one span in
        // order; full-span or variable-span items break the pattern.
        outRect.top = if (isReverse) marginBottom else marginTop
        outRect.right = if (includeEdge) (fullSpan + 1) * spacing / spanCount else (spanCount - (fullSpan + 1)) * spacing / spanCount
        outRect.bottom = if (isReverse) marginTop else marginBottom
      }
    }
  }

  companion object
}
