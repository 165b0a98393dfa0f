/*
 * Composable restart lambda that replays a NostraCheckBoxPrimary call with the checked state,
 * modifier, size, both colours and change callback it stored.
 */
package com.cyvira.common.theme.coreui.checkbox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NostraCheckBoxPrimaryLambda implements Function2 {
    public final boolean $checked;
    public final long $checkedColor;
    public final int $$changed;
    public final float $height;
    public final Modifier $modifier;
    public final Function1 $onCheckedChange;
    public final long $uncheckedColor;
    public final float $width;

    public NostraCheckBoxPrimaryLambda(boolean checked, Modifier modifier, float width, float height, long checkedColor, long uncheckedColor, Function1 onCheckedChange, int changed) {
        this.$checked = checked;
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$checkedColor = checkedColor;
        this.$uncheckedColor = uncheckedColor;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set and pass through updateChangedFlags; the
        // incoming changed value is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long uncheckedColor = this.$uncheckedColor;
        Function1 onCheckedChange = this.$onCheckedChange;
        // Arguments go in constructor order with the composer and flags appended, and the trailing
        // int is always 0.
        NostraCheckBoxPrimaryKt.NostraCheckBoxPrimary(this.$checked, this.$modifier, this.$width, this.$height, this.$checkedColor, uncheckedColor, onCheckedChange, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
