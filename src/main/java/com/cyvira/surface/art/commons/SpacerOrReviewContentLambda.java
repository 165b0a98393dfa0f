/*
 * Replays a composable call with a stored size and changed mask, serving as a restart lambda.
 * Variant 0 calls SpacerHorizontalAtom again, and any other variant calls validatingContent again.
 * The second argument is unboxed as an Integer but not otherwise used.
 */
package com.cyvira.surface.art.commons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.surface.art.review.AiLooksReviewImageBottomContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerOrReviewContentLambda implements Function2 {
    public final int variant;

    public final float size;
    public final int changed;

    public SpacerOrReviewContentLambda(float f, int i, int i2) {
        this.variant = i2;
        this.size = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue2;
        int a2;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = this.size;
                // Bit 0 of the saved mask is set and the result is normalized by
                // updateChangedFlags before the call, so the replay carries the first call's flags
                // plus that bit.
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SpacerHorizontalAtomKt.SpacerHorizontalAtom(f, composer, intValue2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                float f2 = this.size;
                a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AiLooksReviewImageBottomContentKt.validatingContent(f2, (Composer) obj, a2);
                return Unit.INSTANCE;
        }
    }
}
