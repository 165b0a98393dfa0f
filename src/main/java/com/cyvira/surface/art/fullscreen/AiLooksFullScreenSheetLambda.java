/*
 * Restart lambda for two composables that share the shape (target, int, click callback). Variant 0
 * replays MenuItem, and any other variant replays GenerationTrialsExhaustedBottomSheet. target is
 * cast to String or Modifier according to the variant, so a target that doesn't match the variant
 * fails with ClassCastException.
 */
package com.cyvira.surface.art.fullscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.surface.art.videogalleryPicker.components.GenerationTrialsExhaustedBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiLooksFullScreenSheetLambda implements Function2 {
    public final int variant;

    // A String label for the menu item, a Modifier for the bottom sheet
    public final Object target;
    /**
     * Passed unchanged as the second argument of either composable.
     */
    public final int value;
    public final Function0 onClick;
    public final int changed;

    /**
     * The changed mask is the fourth constructor argument and the variant is the fifth.
     */
    public AiLooksFullScreenSheetLambda(Object obj, int i, Function0 function0, int i2, int i3) {
        this.variant = i3;
        this.target = obj;
        this.value = i;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue2;
        int a2;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored mask is set and normalized by updateChangedFlags, so the
                // replay carries the first call's flags plus that bit.
                int i = this.changed | 1;
                int i2 = this.value;
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(i);
                AiLooksFullScreenPageKt.MenuItem((String) this.target, i2, this.onClick, composer, intValue2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i3 = this.changed | 1;
                int i4 = this.value;
                a2 = RecomposeScopeImplKt.updateChangedFlags(i3);
                GenerationTrialsExhaustedBottomSheetKt.GenerationTrialsExhaustedBottomSheet((Modifier) this.target, i4, this.onClick, (Composer) obj, a2);
                return Unit.INSTANCE;
        }
    }
}
