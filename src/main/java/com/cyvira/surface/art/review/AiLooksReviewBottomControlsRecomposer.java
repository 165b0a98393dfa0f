/*
 * Holds the arguments of one bottom-buttons composable call so that Compose can call it again on
 * recomposition with the same inputs.
 */
package com.cyvira.surface.art.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiLooksReviewBottomControlsRecomposer implements Function2 {
    public final Modifier modifier;
    public final int primaryValue;
    public final int secondaryValue;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final int changed;

    public AiLooksReviewBottomControlsRecomposer(Modifier modifier, int primaryValue, int secondaryValue, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed) {
        this.modifier = modifier;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the change flags saved from the first call, and updateChangedFlags
        // normalizes them before the composable is re-entered; the incoming int argument is read
        // and ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onPrimaryClick;
        Function0 function02 = this.onSecondaryClick;
        // The click callbacks are passed through unchanged, so a recomposed call fires the same
        // lambdas as the original.
        AiLooksReviewImageBottomContentKt.bottomButtons(this.modifier, this.primaryValue, this.secondaryValue, function0, function02, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
