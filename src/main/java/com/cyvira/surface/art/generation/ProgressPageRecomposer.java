/*
 * Replays GenerationCountDown with the stored remaining time and finish callback when Compose
 * restarts its scope. The Composer comes from invoke's first argument, and the stored mask gets
 * bit 1 set before updateChangedFlags.
 */
package com.cyvira.surface.art.generation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressPageRecomposer implements Function2 {
    public final long remainingMillis;
    public final Function0 onFinished;
    public final int changedBits;

    /**
     * The constructor takes changedBits first, then remainingMillis, then onFinished. Callers must
     * pass the int before the long.
     */
    public ProgressPageRecomposer(int changedBits, long remainingMillis, Function0 onFinished) {
        this.remainingMillis = remainingMillis;
        this.onFinished = onFinished;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        AiLooksGenerationProgressPageKt.GenerationCountDown(this.remainingMillis, this.onFinished, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
