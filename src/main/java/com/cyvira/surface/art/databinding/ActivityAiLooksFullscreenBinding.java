package com.cyvira.surface.art.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the fullscreen layout, with a LinearLayout root that holds the content frame.
 */
public final class ActivityAiLooksFullscreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout contentFrame;

    public ActivityAiLooksFullscreenBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.contentFrame = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
