/*
 * View binding for a surface-art avatar card whose binding keeps only the root and the post media
 * image. bind casts the root and then, in nested order, requires three children: an image,
 * imgPostMedia and a Lottie animation view. It throws naming the first missing id.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class SharePostSurfaceArtAvatarBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgPostMedia;

    public SharePostSurfaceArtAvatarBinding(ConstraintLayout rootLayout, ImageView imgPostMedia) {
        this.rootLayout = rootLayout;
        this.imgPostMedia = imgPostMedia;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static SharePostSurfaceArtAvatarBinding bind(View view) {
        // i holds the id reported when a required view is missing
        ConstraintLayout layout = (ConstraintLayout) view;
        int i = 2131362382;
        // This image must be present for bind to succeed, though the binding keeps no reference to
        // it.
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = 2131362491;
            ImageView imgPostMedia = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imgPostMedia != null) {
                i = 2131362610;
                // Also required for the binding to be built; the Lottie view is not kept either.
                LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (lottie != null) {
                    return new SharePostSurfaceArtAvatarBinding(layout, imgPostMedia);
                }
            }
        }
        // i holds the id of whichever of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
