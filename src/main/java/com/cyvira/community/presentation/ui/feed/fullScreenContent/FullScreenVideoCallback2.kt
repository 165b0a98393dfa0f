/*
 * A function object that passes both floats unchanged to the wrapped lambda, so a plain lambda can
 * be given where an instance of this type is built.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

/**
 * Drag callback of the full-screen drag-to-dismiss gesture: (translationY, progress) while
 * dragging, (translationY, velocityY) on release.
 */
class FullScreenVideoCallback2(
    private val callback: (Float, Float) -> Unit
) : (Float, Float) -> Unit {
    override fun invoke(translationY: Float, value: Float) {
        callback(translationY, value)
    }
}
