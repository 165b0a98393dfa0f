/*
 * Replays AiLooksPersonaGridItem with the captured modifier, items, selected index, item size, gap
 * and labels when Compose restarts that scope. Invoke forwards all fields along with the Composer
 * it receives and a changed mask with bit 1 set.
 */
package com.cyvira.surface.art.persona;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PersonaGridItemRecomposer implements Function2 {
    public final Modifier modifier;
    /**
     * The constructor stores the items and labels lists by reference. Changes made to either list
     * after construction show up in the next replay.
     */
    public final ArrayList items;
    /**
     * The selected index is forwarded unchecked. Nothing here compares it with the size of items.
     */
    public final int selectedIndex;
    public final float itemWidth;
    public final float itemHeight;
    public final float gap;
    public final List labels;
    public final int changedBits;

    public PersonaGridItemRecomposer(Modifier modifier, ArrayList items, int selectedIndex, float itemWidth, float itemHeight, float gap, List labels, int changedBits) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.gap = gap;
        this.labels = labels;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        // The trailing 0 goes in as a separate flag argument with no bits set. The rebuilt changed
        // mask travels in the argument just before it.
        AiLooksPersonaGridItemKt.AiLooksPersonaGridItem(this.modifier, this.items, this.selectedIndex, this.itemWidth, this.itemHeight, this.gap, this.labels, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
