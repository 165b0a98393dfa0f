/*
 * Composable restart lambda that redraws a small button base with the click callback, enabled and
 * selected flags and content it stored. Variant 0 calls the primary base and any other variant
 * calls the secondary base, both with Modifier.Companion instead of a stored modifier. The
 * composer comes from the first argument; the second, changed argument is unboxed but not used.
 */
package com.cyvira.common.theme.coreui.buttons;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NostraButtonContentLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final ComposableLambdaImpl $content;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final boolean $selected;

    public NostraButtonContentLambda(Function0 onClick, boolean enabled, boolean selected, ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only variant 0 is special; every other value draws the secondary button.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored changed flags get their lowest bit set and pass through
                // updateChangedFlags before being forwarded.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambdaImpl content = this.$content;
                // The stored ComposableLambdaImpl is passed as a three-argument function, which
                // the base composable takes as its content slot.
                NostraButtonPrimarySmallKt.NostraButtonSmallPrimaryBase(Modifier.Companion, this.$onClick, this.$enabled, this.$selected, (kotlin.jvm.functions.Function3) content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambdaImpl content = this.$content;
                // Unlike the primary call, the secondary base call takes one more trailing int,
                // given here as 1.
                NostraButtonSmallSecondaryKt.NostraButtonSmallSecondaryBase(Modifier.Companion, this.$onClick, this.$enabled, this.$selected, (kotlin.jvm.functions.Function3) content, composer, changedFlags, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
