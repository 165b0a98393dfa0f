/*
 * Stores the arguments of one NostraButtonSmallSecondary call and replays them with a given
 * composer.
 */
package com.cyvira.common.theme.coreui.buttons;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for NostraButtonSmallSecondary. It keeps modifier, text, state flags and the click
 * callback so a recomposition can repeat the original call.
 */
public final class NostraButtonSmallSecondaryLambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $loading;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $text;

    public NostraButtonSmallSecondaryLambda(Modifier modifier, String text, boolean enabled, boolean selected, boolean loading, Function0 onClick, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$loading = loading;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, and the incoming
        // changed value is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean loading = this.$loading;
        Function0 onClick = this.$onClick;
        // Loading goes third, ahead of enabled and selected, which is not the constructor's order,
        // and the final int is always 0.
        NostraButtonSmallSecondaryKt.NostraButtonSmallSecondary(this.$modifier, this.$text, loading, this.$enabled, this.$selected, onClick, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
