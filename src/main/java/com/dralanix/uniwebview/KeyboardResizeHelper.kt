/*
 * Watches global layout passes of a TouchInterceptLayout's first child and shrinks the layout's
 * height when the visible window area changes. The constructor stores the child, the layout params
 * and the initial root height, then registers a listener that runs adjustForKeyboard on every
 * pass. The last height and orientation stored on the helper let each pass skip work unless the
 * measured height changed within one orientation.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class KeyboardResizeHelper(val content: TouchInterceptLayout, val activity: Activity) {
    val contentChild: View
    val layoutParams: FrameLayout.LayoutParams

    /**
     * Root view height is captured once at construction, and every later resize starts from it.
     */
    var rootHeight = 0f
    var lastHeight = 0
    var lastOrientation = 0

    companion object {
        // Shrinks the content so that it stays above the on-screen keyboard.
        fun adjustForKeyboard(helper: KeyboardResizeHelper) {
            val orientation = helper.activity.resources.configuration.orientation
            val r = Rect()
            helper.contentChild.getWindowVisibleDisplayFrame(r)

            // This is the visible frame height minus the content's y offset, clamped so it never
            // goes below zero.
            var keyboardHeight = r.bottom - r.top - helper.content.y.toInt()
            if (keyboardHeight <= 0) {
                keyboardHeight = 0
            }

            // A change of orientation only resets the baseline, so the first pass after rotating
            // never resizes.
            if (orientation != helper.lastOrientation) {
                helper.lastOrientation = orientation
                helper.lastHeight = keyboardHeight
            } else if (keyboardHeight != helper.lastHeight) {
                val lp = helper.layoutParams
                val rootHeight = helper.rootHeight
                val bottom = helper.contentChild.y + rootHeight
                val totalHeight = helper.contentChild.rootView.height

                val rect = Rect()
                helper.contentChild.getWindowVisibleDisplayFrame(rect)
                var screenHeight = rect.bottom - rect.top - helper.content.y.toInt()

                if (screenHeight <= 0) screenHeight = 0
                val hiddenPart = totalHeight - screenHeight
                // Example: root 2000, child y 0, content y 0 and visible height 1200 give
                // hiddenPart 800 and overlap 800, so the height becomes 1200.
                val overlappedHeight = bottom + hiddenPart - helper.contentChild.rootView.height
                lp.height = (rootHeight - maxOf(0f, overlappedHeight)).toInt()
                helper.content.requestLayout()
                helper.lastHeight = keyboardHeight
            }
        }
    }

    init {
        val childAt = content.getChildAt(0)
        contentChild = childAt

        contentChild.viewTreeObserver.addOnGlobalLayoutListener { adjustForKeyboard(this) }

        // The cast throws if the layout's params are not FrameLayout.LayoutParams.
        layoutParams = content.layoutParams as FrameLayout.LayoutParams
        rootHeight = contentChild.rootView.height.toFloat()
    }
}
