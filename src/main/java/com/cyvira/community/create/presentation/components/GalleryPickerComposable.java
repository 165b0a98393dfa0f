/*
 * Restart lambda that runs one of three single-callback composables again. Variant 0 draws the
 * edit screen's BackButton, variant 1 the gallery picker's StartScanButton, and any other value
 * its GalleryButton. Each is given the stored callback and the changed mask with its low bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GalleryPickerComposable implements Function2 {
    public final int variant;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * The first int is the changed mask and the second is the variant. Both are ints, so swapping
     * them still compiles.
     */
    public GalleryPickerComposable(int i, int variant, Function0 function0) {
        this.variant = variant;
        this.onDismiss = function0;
        this.changed = i;
    }

    /**
     * This two-argument form fixes variant to 0, so the instance always restarts BackButton.
     */
    public GalleryPickerComposable(int i, Function0 function0) {
        this.variant = 0;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Each branch casts the Composer itself. The second argument to invoke is read and dropped
        // in every case.
        switch (variant) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The refreshed mask sets the low bit, so a stored 2 becomes 3.
                EditPostComposeScreenKt.BackButton(onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                VideoGalleryPickerPageKt.StartScanButton(onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                VideoGalleryPickerPageKt.GalleryButton(onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
