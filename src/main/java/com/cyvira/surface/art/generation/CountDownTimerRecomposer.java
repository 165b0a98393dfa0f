/*
 * Replays a single showCountDownText call when Compose restarts its recompose scope. The
 * constructor captures the start time, the remaining time, the finish callback and the original
 * changed mask, and invoke forwards them with the Composer it receives.
 */
package com.cyvira.surface.art.generation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountDownTimerRecomposer implements Function2 {
    public final long startMillis;
    public final long remainingMillis;
    public final Function0 onFinished;
    /**
     * This is the changed mask from the first call. Invoke ORs in bit 1 and passes the result
     * through updateChangedFlags before handing it back to the composable.
     */
    public final int changedBits;

    public CountDownTimerRecomposer(long startMillis, long remainingMillis, Function0 onFinished, int changedBits) {
        this.startMillis = startMillis;
        this.remainingMillis = remainingMillis;
        this.onFinished = onFinished;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        AppCountDownTimerKt.showCountDownText(this.startMillis, this.remainingMillis, this.onFinished, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
