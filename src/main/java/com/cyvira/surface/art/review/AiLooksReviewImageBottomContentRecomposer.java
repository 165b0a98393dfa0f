/*
 * Keeps the modifier and progress value from one validation progress bar call so that Compose can
 * re-run that call during recomposition.
 */
package com.cyvira.surface.art.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiLooksReviewImageBottomContentRecomposer implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final int changed;

    public AiLooksReviewImageBottomContentRecomposer(Modifier modifier, float progress, int changed) {
        this.modifier = modifier;
        this.progress = progress;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved flags get bit 1 set and are passed through updateChangedFlags; the int
        // argument from Compose is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AiLooksReviewImageBottomContentKt.validationProgressBar(this.modifier, this.progress, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
