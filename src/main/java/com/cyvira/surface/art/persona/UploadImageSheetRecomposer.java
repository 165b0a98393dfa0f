/*
 * Replays UploadImageBottomSheet with the stored modifier, visibility, image Uri, loading flag and
 * dismiss callback when Compose restarts the sheet's scope. The index picks between two branches
 * that make exactly the same call, so the rendered result does not depend on it. In both branches
 * the mask passed on is changedBits with bit 1 set, run through updateChangedFlags.
 */
package com.cyvira.surface.art.persona;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadImageSheetRecomposer implements Function2 {
    /**
     * Index 0 takes the first branch and any other value takes the default. Both render the sheet
     * identically.
     */
    public final int index;
    public final Modifier modifier;
    public final boolean visible;
    public final Uri imageUri;
    public final boolean isLoading;
    public final Function0 onDismiss;
    public final int changedBits;

    /**
     * Index comes last in the constructor. The two booleans, visible and isLoading, are separated
     * only by the Uri, so passing them in the wrong order still compiles.
     */
    public UploadImageSheetRecomposer(Modifier modifier, boolean visible, Uri imageUri, boolean isLoading, Function0 onDismiss, int changedBits, int index) {
        this.index = index;
        this.modifier = modifier;
        this.visible = visible;
        this.imageUri = imageUri;
        this.isLoading = isLoading;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2;
        switch (this.index) {
            case 0:
                composer2 = (Composer) composer;
                ((Number) num).intValue();
                UploadImageBottomSheetKt.UploadImageBottomSheet(this.modifier, this.visible, this.imageUri, this.isLoading, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            default:
                composer2 = (Composer) composer;
                ((Number) num).intValue();
                // This branch matches case 0 argument for argument.
                UploadImageBottomSheetKt.UploadImageBottomSheet(this.modifier, this.visible, this.imageUri, this.isLoading, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
