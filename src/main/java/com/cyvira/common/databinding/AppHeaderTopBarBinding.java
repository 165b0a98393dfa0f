/*
 * View binding for the top bar header. bind takes an already inflated root, casts it to
 * ConstraintLayout and looks up its two required image children by id. If either child is missing,
 * it throws a NullPointerException naming that view's resource. getRoot returns the same root.
 */
package com.cyvira.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class AppHeaderTopBarBinding implements ViewBinding {
    public final ShapeableImageView avatarImage;
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public AppHeaderTopBarBinding(ConstraintLayout rootView, ImageView imageView, ShapeableImageView avatarImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    public static AppHeaderTopBarBinding bind(View view) {
        // The cast runs before any child lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before the missing-view check.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id always holds the id currently being searched. On failure the message names the first
        // missing child: if the image view is found but the avatar is not, id already holds the
        // avatar's id.
        int id = 2131363138;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363138);
        if (imageView != null) {
            id = 2131363139;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131363139);
            if (avatarImage != null) {
                return new AppHeaderTopBarBinding(layout, imageView, avatarImage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
