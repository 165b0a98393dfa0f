/*
 * Restart lambda for composables that take a modifier and three callbacks. Variant 0 runs the
 * create screen's MediaPickerButtons again, and any other value runs the profile settings screen.
 * Each receives the stored modifier, the three callbacks in stored order, and the changed mask
 * with its low bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.userprofilev2.settings.presentation.ProfileSettingsScreenComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenActionsComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onOpenGallery;
    public final Function0 onOpenCamera;
    public final Function0 onOpen3DGallery;
    public final int changed;

    /**
     * The mask comes before the variant, and both are ints. Exchanging them compiles but picks the
     * wrong branch and flags.
     */
    public ScreenActionsComposable(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onOpenGallery = function0;
        this.onOpenCamera = function02;
        this.onOpen3DGallery = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Only 0 selects MediaPickerButtons, and every other variant value runs the profile
        // settings screen.
        switch (variant) {
            case 0:
                Modifier modifier = this.modifier;
                Function0 function0 = onOpenGallery;
                Function0 function02 = onOpenCamera;
                Function0 function03 = onOpen3DGallery;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The callbacks are passed in the order gallery, camera, 3D gallery. For example,
                // a stored mask of 0 reaches the composable as 1.
                CreatePostComposeScreenKt.MediaPickerButtons(modifier, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = this.modifier;
                Function0 function04 = onOpenGallery;
                Function0 function05 = onOpenCamera;
                Function0 function06 = onOpen3DGallery;
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // This branch hands the same three callbacks, in the same positions, to
                // ProfileSettingsScreen. That screen receives them purely by position, whatever
                // the field names say.
                ProfileSettingsScreenComposeKt.ProfileSettingsScreen(modifier2, function04, function05, function06, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
