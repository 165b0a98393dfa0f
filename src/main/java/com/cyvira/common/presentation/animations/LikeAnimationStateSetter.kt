package com.cyvira.common.presentation.animations

import androidx.compose.runtime.MutableState

// Clears the bounce flag when the scale animation has finished.
class LikeAnimationStateSetter (
    private val state:
    MutableState<
        @JvmSuppressWildcards Boolean
>,
) : (
    @JvmSuppressWildcards Float
) -> Unit {
    /**
     * Runs at the end of both animation legs. The flag is cleared only after the shrink, so the
     * return to 1 does not loop.
     */
    override fun invoke(p1: @JvmSuppressWildcards Float) {
        if (state.value) {
            state.value = false
        }
    }
}
