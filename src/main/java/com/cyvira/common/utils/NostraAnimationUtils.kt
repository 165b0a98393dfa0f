/*
 * Provides view animations for callers outside Compose.
 */
package com.cyvira.common.utils

import android.view.View

object NostraAnimationUtils {

    /** Shows [view] by sliding it down from above its place. */
    @JvmStatic
    fun slideDown(view: View) {
        view.visibility = View.VISIBLE
        // Before layout the height is 0, so the view appears in place with no visible slide.
        view.translationY = -view.height.toFloat()
        view.animate().translationY(0f).setDuration(300L).start()
    }
}
