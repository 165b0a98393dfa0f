/*
 * View binding for a layout whose root is a ConstraintLayout, built by inflating that layout.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommunityFeedUnknownItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public CommunityFeedUnknownItemBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static CommunityFeedUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // view. A root that isn't a ConstraintLayout fails the cast below.
        View root = inflater.inflate(2131558537, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new CommunityFeedUnknownItemBinding((ConstraintLayout) root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
