/*
 * Binds the fragment_stickers_bottomsheet layout, exposing a loader view and the RecyclerView for
 * the sticker list. inflate builds the views and forwards the root to bind, which performs both
 * lookups and fails at the first missing ID.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout fragment_stickers_bottomsheet.
 */
public final class FragmentStickersBottomsheetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View stickersLoader;

    /**
     * Only the RecyclerView itself is held; its adapter and layout manager must be set by the
     * caller before it shows items.
     */
    @NonNull
    public final RecyclerView stickersList;

    private FragmentStickersBottomsheetBinding(@NonNull View rootView, @NonNull View stickersLoader, @NonNull RecyclerView stickersList) {
        this.rootView = rootView;
        this.stickersLoader = stickersLoader;
        this.stickersList = stickersList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickersBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickersBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the addView below so the
        // root is added at most once.
        View root = inflater.inflate(R.layout.fragment_stickers_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * stickersLoader is checked before stickersList, and the NullPointerException names whichever
     * ID is missing first under rootView.
     */
    @NonNull
    public static FragmentStickersBottomsheetBinding bind(@NonNull View rootView) {
        View stickersLoader = rootView.findViewById(R.id.stickersLoader);
        if (stickersLoader == null) {
            throw new NullPointerException("Missing required view with ID: stickersLoader in fragment_stickers_bottomsheet");
        }
        RecyclerView stickersList = rootView.findViewById(R.id.stickersList);
        if (stickersList == null) {
            throw new NullPointerException("Missing required view with ID: stickersList in fragment_stickers_bottomsheet");
        }
        return new FragmentStickersBottomsheetBinding((View) rootView, stickersLoader, stickersList);
    }
}
