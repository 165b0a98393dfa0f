package com.cyvira.play.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the ConstraintLayout, with the ImageView held as a field.
 */
public final class ItemAboutCardBinding implements ViewBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public ItemAboutCardBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
