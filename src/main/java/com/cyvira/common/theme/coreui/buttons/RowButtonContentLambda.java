/*
 * Composable restart lambda that redraws a button icon in the RowScope it captured, using the
 * large primary icon for variant 0 and the small icon for any other variant.
 */
package com.cyvira.common.theme.coreui.buttons;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowButtonContentLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final RowScope scope;

    public RowButtonContentLambda(RowScope rowScope, int changed, int variant) {
        this.variant = variant;
        this.scope = rowScope;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The composer is cast once before the switch because both branches need it; the changed
        // argument is unboxed and discarded.
        switch (variant) {
            case 0: {
                // Both branches derive the same flags, the stored value with its lowest bit set,
                // passed through updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NostraButtonPrimaryLargeKt.ButtonIcon(this.scope, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NostraButtonPrimarySmallKt.SmallButtonIcon(this.scope, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
