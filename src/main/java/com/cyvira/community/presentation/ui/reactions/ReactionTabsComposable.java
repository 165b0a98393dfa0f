/*
 * invoke receives the Composer as its first argument and ignores the second, forwarding the stored
 * list, callback and change flags unchanged.
 */
package com.cyvira.community.presentation.ui.reactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda that re-runs ReactionsTabs with the captured tabs and callback.
 */
public final class ReactionTabsComposable implements Function2 {
    public final ArrayList tabs;
    public final Function1 onReactionSelected;
    public final int changed;

    public ReactionTabsComposable(ArrayList list, Function1 function1, int i) {
        this.tabs = list;
        this.onReactionSelected = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Setting the lowest bit of the captured flags marks the restarted call as forced;
        // updateChangedFlags then adjusts the flags before ReactionsTabs runs.
        ReactionTabsKt.ReactionsTabs(this.tabs, this.onReactionSelected, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
