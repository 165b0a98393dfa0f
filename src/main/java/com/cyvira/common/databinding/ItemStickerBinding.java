package com.cyvira.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and image view; this class has no bind or inflate method.
 */
public final class ItemStickerBinding implements ViewBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public ItemStickerBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }
}
