/*
 * An outline provider that rounds a view's corners.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of a view's full bounds with rounded corners of [radius] pixels; with clipToOutline the
 * view's content is clipped to it.
 */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Reads the current width and height on every call, so the rounded rect follows the view's
        // size; a radius of 0 gives square corners.
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
