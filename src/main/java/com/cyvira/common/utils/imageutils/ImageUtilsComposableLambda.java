/*
 * Composable restart lambda that stores every argument of a loadImageComposable call and replays
 * it with the composer it is given. Each of the two variant branches makes the same call with the
 * same stored values, so the variant does not change the result. The three changed ints are
 * forwarded in their three slots, each handled differently.
 */
package com.cyvira.common.utils.imageutils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageUtilsComposableLambda implements Function2 {
    public final int variant;
    public final Alignment $alignment;
    public final float $alpha;
    public final Color $background;
    public final boolean $clip;
    /**
     * First changed word; only this one gets its lowest bit set before updateChangedFlags.
     */
    public final int $changed;
    /**
     * Second changed word, passed through updateChangedFlags without extra bits.
     */
    public final int $changed1;
    /**
     * Third int, forwarded untouched.
     */
    public final int $changed2;
    public final String $contentDescription;
    public final ContentScale $contentScale;
    public final Integer $error;
    public final Object $model;
    public final Modifier $modifier;
    public final Function1 $onState;
    public final Integer $placeholder;

    public ImageUtilsComposableLambda(Object model, Modifier modifier, String contentDescription, Integer placeholder, Integer error, Alignment alignment, float alpha, ContentScale contentScale, boolean clip, Color background, Function1 onState, int changed, int changed1, int changed2, int variant) {
        this.variant = variant;
        this.$model = model;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$placeholder = placeholder;
        this.$error = error;
        this.$alignment = alignment;
        this.$alpha = alpha;
        this.$contentScale = contentScale;
        this.$clip = clip;
        this.$background = background;
        this.$onState = onState;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a stored value of 0 becomes 1 before updateChangedFlags, and one
                // that already ends in 1 is unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                Function1 onState = this.$onState;
                int changed2 = this.$changed2;
                // Arguments keep constructor order, with the composer and the three ints appended
                // last.
                ImageUtilsKt.loadImageComposable(this.$model, this.$modifier, this.$contentDescription, this.$placeholder, this.$error, this.$alignment, this.$alpha, this.$contentScale, this.$clip, this.$background, onState, composer, changedFlags, changedFlags1, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The same derivation as variant 0: only the first word gets its lowest bit set.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                Function1 onState = this.$onState;
                int changed2 = this.$changed2;
                // This call has the same arguments as variant 0's.
                ImageUtilsKt.loadImageComposable(this.$model, this.$modifier, this.$contentDescription, this.$placeholder, this.$error, this.$alignment, this.$alpha, this.$contentScale, this.$clip, this.$background, onState, composer, changedFlags, changedFlags1, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
