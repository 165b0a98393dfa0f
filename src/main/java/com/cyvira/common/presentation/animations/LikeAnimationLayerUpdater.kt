/*
 * Applies the State's current float as both the horizontal and vertical scale of a graphics layer,
 * reading it each time the layer block runs.
 */
package com.cyvira.common.presentation.animations

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class LikeAnimationLayerUpdater(
    private val state:
    State<
        @JvmSuppressWildcards Float
        >,
    ) : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
       p1.scaleX = state.value
       p1.scaleY = state.value
    }
}
