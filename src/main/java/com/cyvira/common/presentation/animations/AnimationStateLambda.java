/*
 * Acts on a Compose MutableState through a Kotlin no-argument function chosen by variant.
 */
package com.cyvira.common.presentation.animations;

import androidx.compose.runtime.MutableState;

import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStateLambda implements Function0 {
    public final int variant;
    public final MutableState state;

    public AnimationStateLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 behave the same: both store true and return Unit.
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // This branch casts the state's value, so it only works when the state holds an
            // AiLooksFullScreenUiState; it returns the avatar list's size boxed as an Integer.
            default:
                return Integer.valueOf(((AiLooksFullScreenUiState) this.state.getValue()).getAvatars().size());
        }
    }
}
