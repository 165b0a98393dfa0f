/*
 * Stores one ScanErrorNudge call, meaning the error prompt and its change flags, so that Compose
 * can replay it inside a box scope during recomposition.
 */
package com.cyvira.surface.art.selfie;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.surface.art.selfie.models.ScanErrorPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelfieErrorNudgeRecomposer implements Function2 {
    public final int action;
    public final ScanErrorPrompt prompt;
    public final int changed;

    /**
     * Parameters come in the order prompt, changed, action, which differs from the field order, so
     * callers must pass the action code last.
     */
    public SelfieErrorNudgeRecomposer(ScanErrorPrompt prompt, int changed, int action) {
        this.action = action;
        this.prompt = prompt;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 1 is ORed into the saved flags and normalized with updateChangedFlags before
                // the re-call; the Compose int argument is ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelfieErrorNudgeKt.ScanErrorNudge(BoxScopeInstance.INSTANCE, this.prompt, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This branch makes the same call as case 0, so every action value renders the
                // nudge identically.
                SelfieErrorNudgeKt.ScanErrorNudge(BoxScopeInstance.INSTANCE, this.prompt, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
