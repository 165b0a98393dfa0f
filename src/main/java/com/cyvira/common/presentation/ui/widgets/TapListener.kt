/*
 * Turns a tap callback into a touch listener that is installed on the view.
 */
package com.cyvira.common.presentation.ui.widgets

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Reports short taps on this view to [onClick] through a [TapClickListener], which also swallows
 * long presses (useful on WebViews, whose long press would open a text selection).
 */
fun View.setOnTapListener(onClick: (View) -> Unit) {
    // Each call makes a new Ref.LongRef, so every view's listener holds its own mutable long.
    setOnTouchListener(TapClickListener(Ref.LongRef(), onClick))
}
