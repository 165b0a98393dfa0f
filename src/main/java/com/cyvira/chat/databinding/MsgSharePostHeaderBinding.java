/*
 * View binding for the shared-post header: a ConstraintLayout root with a creator image, a
 * verified image and a text view. bind finds the three children through nested checks and either
 * returns a binding holding all four views or throws naming the first missing id.
 * SharePostLinkBinding, SharePostMediaBinding, SharePostSurfaceArtImageBinding and
 * SharePostTextBinding call it on their header child.
 */
package com.cyvira.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class MsgSharePostHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imgCreatorImage;
    public final ImageView imgVerified;
    public final NostraTextView textView;

    public MsgSharePostHeaderBinding(ConstraintLayout rootLayout, ImageView imgCreatorImage, ImageView imgVerified, NostraTextView textView) {
        this.rootLayout = rootLayout;
        this.imgCreatorImage = imgCreatorImage;
        this.imgVerified = imgVerified;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static MsgSharePostHeaderBinding bind(View view) {
        // i holds the id reported when a required view is missing
        int i = 2131362461;
        ImageView imgCreatorImage = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imgCreatorImage != null) {
            i = 2131362517;
            ImageView imgVerified = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imgVerified != null) {
                // The cast runs only after both images are found, so a wrongly typed root passes
                // those lookups and then throws ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                i = 2131363206;
                NostraTextView textView = (NostraTextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new MsgSharePostHeaderBinding(layout, imgCreatorImage, imgVerified, textView);
                }
            }
        }
        // Reached only on a null lookup, and i still holds that lookup's id; for example, with
        // imgVerified missing it holds the second id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
