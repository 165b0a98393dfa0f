/*
 * On each layout pass, moves content out of the soft keyboard's way, in the way chosen by kind at
 * construction.
 */
package com.cyvira.community.presentation.ui.discussions

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.dralanix.uniwebview.KeyboardResizeHelper

class KeyboardLayoutListener(private val target: Any, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val r = Rect()
                (target as DiscussionsDetailsActivity).binding.root.getWindowVisibleDisplayFrame(r)
                val screenHeight = target.binding.root.height
                // The part of the root below the visible frame is taken as the keyboard height,
                // e.g. root 2000 px with visible bottom 1200 gives 800.
                val keypadHeight = screenHeight - r.bottom

                // Gaps up to 15% of the root (300 px for 2000) do not count as a keyboard, and the
                // box slides back to 0.
                if (keypadHeight > screenHeight * 0.15) {
                    target.binding.commentBoxContainer.animate().translationY(-keypadHeight.toFloat()).setDuration(200).start()
                } else {
                    target.binding.commentBoxContainer.animate().translationY(0f).setDuration(200).start()
                }
            }
            else -> { KeyboardResizeHelper.adjustForKeyboard(target as KeyboardResizeHelper) }
        }
    }
}
