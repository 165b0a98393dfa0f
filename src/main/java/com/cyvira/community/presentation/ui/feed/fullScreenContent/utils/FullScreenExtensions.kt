/*
 * Two helpers for full-screen screens: one decodes typed screen data stored in the activity's
 * intent, and the other attaches the vertical drag gesture to a view.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent.utils

import android.app.Activity
import android.view.View
import app.feed.fullscreen.SwipeDismissTouchListener
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoCallback2
import com.cyvira.network.utils.ObjectSerializer
import kotlin.jvm.internal.Ref

/**
 * Reads the screen data the launching screen put into the intent as a serialized string under
 * [key]; a missing or undecodable extra gives null.
 */
internal inline fun <reified T> Activity.getActivityScreenData(key: String): T? =
    intent.getStringExtra(key)?.takeIf { it.isNotEmpty() }?.let {
        // Being inline and reified lets T reach the deserializer at the call site; an empty extra
        // is treated like a missing one and is never decoded.
        try {
            ObjectSerializer.deserialize<T>(it)
        } catch (e: Exception) {
            // Any decoding failure is printed and swallowed, so the caller only sees null.
            e.printStackTrace()
            null
        }
    }

/**
 * Lets the view be dragged up or down: [onDrag] gets the translation and a 0..1 progress while
 * dragging, [onRelease] the translation and the velocity (px/s) when the finger lifts.
 */
fun View.setOnVerticalDragListener(
    onDrag: (Float, Float) -> Unit,
    onRelease: (Float, Float) -> Unit,
) {
    // This replaces any touch listener already set on the view; each call passes new, separate
    // state holders, so no two views or calls share them.
    setOnTouchListener(
        SwipeDismissTouchListener(
            Ref.BooleanRef(),
            Ref.FloatRef(),
            Ref.FloatRef(),
            Ref.FloatRef(),
            Ref.LongRef(),
            FullScreenVideoCallback2(onDrag),
            FullScreenVideoCallback2(onRelease),
        )
    )
}
