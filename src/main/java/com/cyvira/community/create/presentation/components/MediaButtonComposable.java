/*
 * Restart lambda for composables that take a modifier and two callbacks. Variant 0 runs
 * DiscussionMediaButton again, variant 1 the edit screen's AddMediaButtons, and any other value
 * the gallery picker's ScanPromptContent. Each branch computes the refreshed mask from changed
 * before casting the Composer. It then passes the modifier, onScan and onGallery in the order that
 * composable expects.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaButtonComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onScan;
    public final Function0 onGallery;
    public final int changed;

    /**
     * In this form the variant comes last, after the mask, and the caller chooses it.
     */
    public MediaButtonComposable(Modifier modifier, Function0 function0, Function0 function02, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onScan = function0;
        this.onGallery = function02;
        this.changed = i;
    }

    /**
     * This form always sets variant 2, so invoke reaches the default branch and ScanPromptContent.
     * Note that here the modifier is the third parameter, not the first.
     */
    public MediaButtonComposable(Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.variant = 2;
        this.onScan = function0;
        this.onGallery = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer;
        switch (this.variant) {
            case 0:
                // The mask is computed before the Composer cast. For example, changed 0 becomes 1.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = onScan;
                Function0 function02 = onGallery;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // DiscussionMediaButton takes the modifier first, followed by onScan and then
                // onGallery.
                DiscussionMediaButtonKt.DiscussionMediaButton(this.modifier, function0, function02, composer, i);
                return Unit.INSTANCE;
            case 1:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function03 = onScan;
                function02 = onGallery;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // AddMediaButtons uses the same argument order as DiscussionMediaButton.
                EditPostComposeScreenKt.AddMediaButtons(this.modifier, function03, function02, composer, i);
                return Unit.INSTANCE;
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                function02 = onGallery;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ScanPromptContent takes both callbacks before the modifier, unlike the other two
                // branches. Reordering these arguments would mix up which button does what.
                VideoGalleryPickerPageKt.ScanPromptContent(this.onScan, function02, this.modifier, composer, i);
                return Unit.INSTANCE;
        }
    }
}
