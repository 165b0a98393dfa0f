/*
 * Saves the count and the action callback of one GenerationTrialsExhaustedContent call so Compose
 * can invoke it again on recomposition.
 */
package com.cyvira.surface.art.videogalleryPicker.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenerationTrialsExhaustedRecomposer implements Function2 {
    public final int count;
    public final Function0 onAction;
    public final int changed;

    /**
     * The constructor takes count, changed, onAction in that order, unlike the field order.
     */
    public GenerationTrialsExhaustedRecomposer(int count, int changed, Function0 onAction) {
        this.count = count;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The original flags get bit 1 ORed in and are normalized by updateChangedFlags; the
        // Compose int argument goes unused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GenerationTrialsExhaustedBottomSheetKt.GenerationTrialsExhaustedContent(this.count, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
