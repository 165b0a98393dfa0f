/*
 * Captures every argument of one SelfieCameraPreview call so the composable can be re-invoked when
 * its scope recomposes. The output file options and all three callbacks are passed through
 * unchanged, so a re-run writes to the same target and reports to the same handlers.
 */
package com.cyvira.surface.art.selfie;

import androidx.camera.core.ImageCapture;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelfieCameraPreviewRecomposer implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean active;
    public final ImageCapture.OutputFileOptions outputFileOptions;
    public final Function1 onResult;
    public final Function0 onCapture;
    public final Function0 onClose;
    public final int changed;

    public SelfieCameraPreviewRecomposer(int mode, boolean enabled, boolean active, ImageCapture.OutputFileOptions outputFileOptions, Function1 onResult, Function0 onCapture, Function0 onClose, int changed) {
        this.mode = mode;
        this.enabled = enabled;
        this.active = active;
        this.outputFileOptions = outputFileOptions;
        this.onResult = onResult;
        this.onCapture = onCapture;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the flags saved from the original call and normalized with
        // updateChangedFlags; the second Compose argument is read and discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments keep the original call's order, from the mode through onClose, followed by the
        // composer and the recomputed flags.
        SelfieCameraPreviewKt.SelfieCameraPreview(this.mode, this.enabled, this.active, this.outputFileOptions, this.onResult, this.onCapture, this.onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
