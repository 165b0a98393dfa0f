/*
 * Composable restart lambda shared by two composables, holding a content function and changed
 * flags. Variant 0 replays OnLifecycleEvent and any other variant replays ExploreCommunityItem.
 * The content is stored as a plain Function and cast to the arity each callee expects.
 */
package com.cyvira.common.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.community.presentation.ui.exploreCommunities.ExploreCommunityItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UtilsComposableLambda implements Function2 {
    public final int variant;
    public final Function content;
    public final int changed;

    public UtilsComposableLambda(Function content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // The changed argument is unboxed in each branch but not used.
        switch (variant) {
            case 0: {
                num.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here the content must be a two-argument function, or the cast throws
                // ClassCastException.
                UtilsKt.OnLifecycleEvent((Function2) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here the content must be a one-argument function for the same reason.
                ExploreCommunityItemKt.ExploreCommunityItem((Function1) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
