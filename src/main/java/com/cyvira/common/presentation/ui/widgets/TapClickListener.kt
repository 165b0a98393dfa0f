/*
 * Treats a touch as a tap only if it is released within 200 ms of going down, and otherwise does
 * nothing.
 */
package com.cyvira.common.presentation.ui.widgets

import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import kotlin.jvm.internal.Ref

// this class is for disabling long press functionality
class TapClickListener(
    private val lastDownTime: Ref.LongRef,
    private val onTap: (View) -> Unit
) : View.OnTouchListener {
    /**
     * Example: down at 1000 ms and up at 1150 ms gives 150 ms, so onTap runs; up at 1250 ms does
     * not. Returning true consumes every event, so normal click and long-press listeners never
     * fire. The down time sits in a shared LongRef, so listeners built with the same ref share it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> lastDownTime.element = Calendar.getInstance().timeInMillis
            MotionEvent.ACTION_UP -> if (Calendar.getInstance().timeInMillis - lastDownTime.element < 200) {
                onTap(v!!)
            }
        }
        return true
    }
}
