/*
 * Compose calls invoke with a Composer and an int to draw the button again. The stored onClick and
 * boolean are passed on as they are, and the stored changed mask is passed with its low bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda for a button taking an onClick and a boolean. variant 0 gives PostButton,
 * 1 gives DiscussionPostButton, and any other value gives the edit screen's SubmitButton.
 */
public final class ComposeScreenWrapper implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final boolean value;
    /**
     * Changed-flag mask captured from the first call. It is reused on every restart in place of
     * the int that Compose passes to invoke.
     */
    public final int changed;

    public ComposeScreenWrapper(int changed, int variant, Function0 function0, boolean value) {
        this.variant = variant;
        this.onClick = function0;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Function0 function0 = this.onClick;
        boolean value = this.value;
        composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // changed | 1 sets the low bit before updateChangedFlags adjusts the mask, so a
                // stored 6 becomes 7. The same mask goes to each of the three button branches.
                CreatePostComposeScreenKt.PostButton(function0, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                DiscussionMediaButtonKt.DiscussionPostButton(function0, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                EditPostComposeScreenKt.SubmitButton(function0, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
