/*
 * Holds typed references to the crop screen's views, each looked up once by id so callers avoid
 * repeated lookups. inflate builds the layout and hands the root to bind. bind finds each required
 * view and throws a NullPointerException naming the first missing id, so a layout change fails at
 * binding time rather than later. The fields are final and set only in the private constructor,
 * which bind alone calls.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;
import com.cyvira.common.R;

/**
 * View binding for layout activity_nostra_image_crop.
 */
public final class ActivityNostraImageCropBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CropImageView croppingImage;

    @NonNull
    public final View savingOverlay;

    @NonNull
    public final ImageView imgUndo;

    @NonNull
    public final View rotate;

    @NonNull
    public final View crop;

    @NonNull
    public final View cancel;

    private ActivityNostraImageCropBinding(@NonNull View rootView, @NonNull CropImageView croppingImage, @NonNull View savingOverlay, @NonNull ImageView imgUndo, @NonNull View rotate, @NonNull View crop, @NonNull View cancel) {
        this.rootView = rootView;
        this.croppingImage = croppingImage;
        this.savingOverlay = savingOverlay;
        this.imgUndo = imgUndo;
        this.rotate = rotate;
        this.crop = crop;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view that bind received, which inflate supplies as the layout's top view.
        return rootView;
    }

    @NonNull
    public static ActivityNostraImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNostraImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent is used only to build
        // layout params, and the addView below does the attaching. The result is the layout's own
        // top view, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_nostra_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNostraImageCropBinding bind(@NonNull View rootView) {
        // The checks run in the order the fields are declared, so only the first missing id is
        // reported.
        CropImageView croppingImage = rootView.findViewById(R.id.croppingImage);
        if (croppingImage == null) {
            throw new NullPointerException("Missing required view with ID: croppingImage in activity_nostra_image_crop");
        }
        View savingOverlay = rootView.findViewById(R.id.savingOverlay);
        if (savingOverlay == null) {
            throw new NullPointerException("Missing required view with ID: savingOverlay in activity_nostra_image_crop");
        }
        ImageView imgUndo = rootView.findViewById(R.id.imgUndo);
        if (imgUndo == null) {
            throw new NullPointerException("Missing required view with ID: imgUndo in activity_nostra_image_crop");
        }
        View rotate = rootView.findViewById(R.id.rotate);
        if (rotate == null) {
            throw new NullPointerException("Missing required view with ID: rotate in activity_nostra_image_crop");
        }
        View crop = rootView.findViewById(R.id.crop);
        if (crop == null) {
            throw new NullPointerException("Missing required view with ID: crop in activity_nostra_image_crop");
        }
        View cancel = rootView.findViewById(R.id.cancel);
        if (cancel == null) {
            throw new NullPointerException("Missing required view with ID: cancel in activity_nostra_image_crop");
        }
        // All six views were found by this point, so every field is non-null as annotated.
        return new ActivityNostraImageCropBinding((View) rootView, croppingImage, savingOverlay, imgUndo, rotate, crop, cancel);
    }
}
