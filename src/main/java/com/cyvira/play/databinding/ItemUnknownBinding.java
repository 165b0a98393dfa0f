package com.cyvira.play.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding made of a single FrameLayout that is also its root.
 */
public final class ItemUnknownBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ItemUnknownBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
