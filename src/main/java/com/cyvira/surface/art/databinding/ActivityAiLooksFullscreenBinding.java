/*
 * Inflates or wraps the fullscreen layout and exposes its root LinearLayout and the contentFrame
 * FrameLayout. inflate delegates to bind, which does the view lookup and the checks.
 */
package com.cyvira.surface.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityAiLooksFullscreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout contentFrame;

    public ActivityAiLooksFullscreenBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.contentFrame = frameLayout;
    }

    public static ActivityAiLooksFullscreenBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a container itself.
        View root = inflater.inflate(com.cyvira.surface.art.R.layout.activity_ai_looks_fullscreen, null, false);
        return bind(root);
    }

    public static ActivityAiLooksFullscreenBinding bind(View view) {
        FrameLayout contentFrame = view.findViewById(com.cyvira.surface.art.R.id.contentFrame);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: contentFrame");
        }
        // The root is cast to LinearLayout, so a layout whose top view is some other type fails
        // here with ClassCastException.
        return new ActivityAiLooksFullscreenBinding((LinearLayout) view, contentFrame);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
