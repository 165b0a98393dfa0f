/*
 * Turns an animated float into a graphics-layer block: wherever a (GraphicsLayerScope) -> Unit is
 * accepted, it copies the animation's value into the layer alpha.
 */
package com.cyvira.surface.art.review

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBinding(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val variant: Int
) : (GraphicsLayerScope) -> Unit {

    /**
     * The value is read when the block is invoked, not when it is built, so each call sees the
     * animation's current value.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        // Every variant applies the animated value as the layer alpha
        when (variant) {
            0 -> scope.alpha = animatable.value
            else -> scope.alpha = animatable.value
        }
    }
}
