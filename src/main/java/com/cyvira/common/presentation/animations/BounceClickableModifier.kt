@file:JvmName("LikeAnimationKt")

package com.cyvira.common.presentation.animations

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Each click animates the scale from 1 to 0 and then back to 1. A click during the bounce only
 * sets the flag again and does not restart it.
 */
fun Modifier.bounceClickable(): Modifier = composed {
    // Set on click and reset once the shrink animation has finished, so the item bounces back.
    val isClickable = remember { mutableStateOf(false) }

    // Shrink the item while the flag is set, restore it otherwise.
    val scale = animateFloatAsState(
        targetValue = if (isClickable.value) 0f else 1f,
        label = "",
        finishedListener = LikeAnimationStateSetter(isClickable),
    )

    // Apply the scale and onClick modifiers.
    this
        .graphicsLayer(LikeAnimationLayerUpdater(scale))
        .clickable(
            onClick = { isClickable.value = true }
        )
}
