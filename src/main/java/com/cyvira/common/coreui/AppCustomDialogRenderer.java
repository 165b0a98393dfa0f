/*
 * Stores the modifier, packed size, dismiss callback, content and changed mask of one
 * AppCustomDialog call so that Compose can replay that call. Each invoke passes these same values
 * again, with a default mask of 0.
 */
package com.cyvira.common.coreui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that restarts AppCustomDialogKt.AppCustomDialog with the same captured arguments.
 */
public final class AppCustomDialogRenderer implements Function2 {
    public final ComposableLambdaImpl content;
    public final int flags;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Packed long that is passed unchanged to AppCustomDialog.
     */
    public final long size;

    public AppCustomDialogRenderer(Modifier modifier, long size, Function0 onDismiss, ComposableLambdaImpl composableLambdaImpl, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.onDismiss = onDismiss;
        this.content = composableLambdaImpl;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer2 = (Composer) obj;
        ((Integer) changed).intValue();
        // OR-ing 1 sets the low bit of the changed mask, as Compose restart lambdas do, and
        // updateChangedFlags then normalizes the mask before the replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambdaImpl content = this.content;
        AppCustomDialogKt.AppCustomDialog(this.modifier, this.size, this.onDismiss, (Function2) content, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
