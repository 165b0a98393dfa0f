/*
 * Acts as the selfie capture callback, which either tells the view model that an image was
 * captured or returns the file that the camera should write to.
 */
package com.cyvira.surface.art.selfie;

import android.content.Context;

import com.cyvira.android.NostraApplication;
import com.cyvira.common.app.NostraAppProvider;
import com.cyvira.surface.art.selfie.vm.SelfieViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelfieCaptureAction implements Function0 {
    // 0: handle a captured image, otherwise: provide the capture output file
    public final int action;
    public final SelfieViewModel viewModel;

    public SelfieCaptureAction(SelfieViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.onImageCaptured();
                return Unit.INSTANCE;
            default:
                SelfieViewModel selfieViewModel = this.viewModel;
                // Throws NullPointerException if no view model was supplied.
                selfieViewModel.getClass();
                Context app = (Context) NostraAppProvider.getApp();
                // Requires the application object to be a NostraApplication, otherwise the cast
                // throws ClassCastException; the directory is app-private.
                File dir = ((NostraApplication) app).getDir("camera_nostra", Context.MODE_PRIVATE);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The file name is fixed, so each capture targets the same path and replaces the
                // previous image.
                return new File(dir, "camera_front.webp");
        }
    }
}
