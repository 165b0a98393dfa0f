/*
 * Returns one launch parameter of the crop activity's intent, picked by variant, as a Kotlin
 * no-argument function: the image Uri, the image URL string, or whether a square image is
 * required.
 */
package com.cyvira.common.image_crop;

import android.app.Activity;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class NostraImageCropExtraReader implements Function0 {
    public final int variant;
    public final NostraImageCropActivity activity;

    public NostraImageCropExtraReader(NostraImageCropActivity nostraImageCropActivity, int variant) {
        this.variant = variant;
        this.activity = nostraImageCropActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.activity;
        int variant = this.variant;
        // Variant 0 reads a Parcelable under "extra_image_uri", 1 a string under
        // "extra_image_url", and any other value a boolean that defaults to false when the extra
        // is absent; the first two can return null when their extra is missing.
        switch (variant) {
            case 0: {
                int noFlags = NostraImageCropActivity.NO_FLAGS;
                return (Uri) activity.getIntent().getParcelableExtra("extra_image_uri");
            }
            case 1: {
                int noFlags = NostraImageCropActivity.NO_FLAGS;
                return activity.getIntent().getStringExtra("extra_image_url");
            }
            default: {
                int noFlags = NostraImageCropActivity.NO_FLAGS;
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("extra_require_square_image", false));
            }
        }
    }
}
