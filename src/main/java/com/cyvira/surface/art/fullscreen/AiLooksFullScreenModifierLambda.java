/*
 * Restart lambda that calls PageIndicator again with the stored modifier, page count and current
 * page, passing along the composer it receives.
 */
package com.cyvira.surface.art.fullscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiLooksFullScreenModifierLambda implements Function2 {
    public final Modifier modifier;

    public final int pageCount;
    public final int currentPage;
    public final int changed;

    public AiLooksFullScreenModifierLambda(Modifier modifier, int i, int i2, int i3) {
        this.modifier = modifier;
        this.pageCount = i;
        this.currentPage = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed mask is set and the result is passed through
        // updateChangedFlags, so the replayed call gets the first call's flags plus that bit.
        int i = this.changed | 1;
        flags = RecomposeScopeImplKt.updateChangedFlags(i);
        AiLooksFullScreenPageKt.PageIndicator(this.modifier, this.pageCount, this.currentPage, composer, flags);
        return Unit.INSTANCE;
    }
}
