/*
 * Keeps the seven arguments of one LottieAnimationComposable call and replays that call when
 * Compose asks the scope to recompose; invoke takes the Composer from its first argument and
 * ignores the second.
 */
package com.cyvira.common.widgets.lottie;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-invokes the Lottie animation composable on recomposition. */
public final class LottieAnimationRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int iterations;
    public final int speed;
    public final float initialProgress;
    public final boolean loop;
    public final Function0 onRetry;
    /**
     * Change flags of the call being replayed; invoke sets their lowest bit before handing them
     * on.
     */
    public final int changed;

    public LottieAnimationRecomposeLambda(Modifier modifier, int iterations, int speed, float initialProgress,
            boolean loop, Function0 onRetry, int changed) {
        this.modifier = modifier;
        this.iterations = iterations;
        this.speed = speed;
        this.initialProgress = initialProgress;
        this.loop = loop;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // ORing in 1 sets the force bit so the replayed call is not skipped, and
        // updateChangedFlags then turns the stored flags into ones valid for this new invocation.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LottieAnimationComposableKt.LottieAnimationComposable(this.modifier, iterations, this.speed, initialProgress,
                loop, onRetry, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
