/*
 * Replays PersonaImageGrid with the stored modifier, placeholder flag, image list, add callback
 * and item content lambda when Compose restarts that scope. The Composer comes from invoke's first
 * argument, and the mask is rebuilt from changedBits with bit 1 set.
 */
package com.cyvira.surface.art.persona;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PersonaPageRecomposer implements Function2 {
    public final Modifier modifier;
    public final boolean showPlaceholder;
    public final List images;
    public final Function0 onAdd;
    /**
     * This three-argument lambda is handed to PersonaImageGrid unchanged. Only that composable
     * invokes it, never this class.
     */
    public final Function3 itemContent;
    public final int changedBits;

    public PersonaPageRecomposer(Modifier modifier, boolean showPlaceholder, List images, Function0 onAdd, Function3 itemContent, int changedBits) {
        this.modifier = modifier;
        this.showPlaceholder = showPlaceholder;
        this.images = images;
        this.onAdd = onAdd;
        this.itemContent = itemContent;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        // The boxed int argument is unboxed and ignored. The restart flags come only from the
        // stored changedBits.
        AiLooksPersonaPageKt.PersonaImageGrid(this.modifier, this.showPlaceholder, this.images, this.onAdd, this.itemContent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
