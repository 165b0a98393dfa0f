/*
 * View binding for a surface-art image card that keeps the root, the post media image, a text view
 * and a nested header binding. bind casts the root and then checks five children in nested order:
 * an image, imgPostMedia, a Lottie view, the text view and the header. The first image and the
 * Lottie view must exist but are not stored. The header is bound through
 * MsgSharePostHeaderBinding.bind, and the first missing id is thrown.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class SharePostSurfaceArtImageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgPostMedia;
    public final NostraTextView textView;
    public final MsgSharePostHeaderBinding sharePostHeader;

    public SharePostSurfaceArtImageBinding(ConstraintLayout rootLayout, ImageView imgPostMedia, NostraTextView textView, MsgSharePostHeaderBinding sharePostHeader) {
        this.rootLayout = rootLayout;
        this.imgPostMedia = imgPostMedia;
        this.textView = textView;
        this.sharePostHeader = sharePostHeader;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static SharePostSurfaceArtImageBinding bind(View view) {
        // i holds the id reported when a required view is missing
        ConstraintLayout layout = (ConstraintLayout) view;
        int i = 2131362382;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = 2131362491;
            ImageView imgPostMedia = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imgPostMedia != null) {
                i = 2131362610;
                // Required for bind to succeed, though the binding keeps no reference to it.
                LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                if (lottie != null) {
                    i = 2131362646;
                    NostraTextView textView = (NostraTextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = 2131362933;
                        View header = ViewBindings.findChildViewById(view, i);
                        if (header != null) {
                            // The header's own missing children throw from inside this call,
                            // naming their ids rather than one of this layout's.
                            MsgSharePostHeaderBinding sharePostHeader = MsgSharePostHeaderBinding.bind(header);
                            return new SharePostSurfaceArtImageBinding(layout, imgPostMedia, textView, sharePostHeader);
                        }
                    }
                }
            }
        }
        // i holds the id of the failing lookup; for example, with the Lottie view missing it holds
        // the third id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
