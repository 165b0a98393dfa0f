/*
 * Adds View extensions that wrap click and long-press callbacks and pass the receiver view to
 * each.
 */
package com.cyvira.common.extensions

import android.view.View
import com.cyvira.common.redirection_manager.RedirectionConstants

fun View.setTrackedClickListener(
    screenName: RedirectionConstants.ScreenName,
    screenElement: RedirectionConstants.ScreenElement,
    onClick: (view: View,) -> Unit,
) = this.setOnClickListener {
    onClick(this)
}

fun View.setLongPressListener(
    onLongPress: (view: View) -> Unit,
) = this.setOnLongClickListener {
    onLongPress(this)
    // Returning true marks the long press as consumed, so no ordinary click follows it.
    true
}
