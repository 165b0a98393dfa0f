/*
 * Converts a stored dp offset to pixels, halves it and negates it, rounding to a whole pixel.
 */
package com.cyvira.common.theme.coreui.checkbox;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class CheckboxOffsetLambda implements Function1 {
    public final Density $density;
    public final float $offsetDp;

    public CheckboxOffsetLambda(float offsetDp, Density density) {
        this.$density = density;
        this.$offsetDp = offsetDp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        // The integer argument is ignored; with density 2.0 and offset 10, 2.0 × 10 × −0.5 gives
        // −10.0, which rounds to −10.
        return Math.round(this.$density.getDensity() * this.$offsetDp * (-0.5f));
    }
}
