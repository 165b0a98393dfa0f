/*
 * View binding for item_sticker, a ConstraintLayout root holding one ImageView. Both inflate
 * overloads end in bind, which finds the image by id and throws if it is missing. The
 * single-argument inflate produces a row with no parent.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout item_sticker.
 */
public final class ItemStickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the row is inflated without parent layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        // parent must be non-null whenever attachToParent is true. The root is added before bind
        // checks its child, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, including rootView itself.
        ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: imageView in item_sticker");
        }
        // The cast requires the root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ItemStickerBinding((ConstraintLayout) rootView, imageView);
    }
}
