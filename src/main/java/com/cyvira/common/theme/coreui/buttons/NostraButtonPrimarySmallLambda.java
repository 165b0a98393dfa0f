/*
 * Composable restart lambda that repeats a NostraButtonSmallPrimary call with the modifier, text,
 * enabled, selected and loading flags and click callback it captured.
 */
package com.cyvira.common.theme.coreui.buttons;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NostraButtonPrimarySmallLambda implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final boolean $enabled;
    public final boolean $selected;
    public final boolean $loading;
    public final Function0 $onClick;
    public final int $changed;
    /**
     * Passed to the callee exactly as stored, with no updateChangedFlags step applied.
     */
    public final int $changedMask;

    public NostraButtonPrimarySmallLambda(Modifier modifier, String text, boolean enabled, boolean selected, boolean loading, Function0 onClick, int changed, int changedMask) {
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$loading = loading;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is ignored, and the stored flags with bit 1 set are passed
        // instead, while the stored modifier and changedMask are forwarded unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function0 onClick = this.$onClick;
        int changedMask = this.$changedMask;
        // The argument order matches the constructor's, apart from the composer inserted before
        // the two flag ints.
        NostraButtonPrimarySmallKt.NostraButtonSmallPrimary(this.$modifier, this.$text, this.$enabled, this.$selected, this.$loading, onClick, composer, changedFlags, changedMask);
        return Unit.INSTANCE;
    }
}
