/*
 * Binds the fragment_bottomsheet_surface_art_privacy layout, exposing its two buttons. inflate
 * creates the tree and passes the root to bind, which finds both IDs once and fails if either is
 * missing. After that the object is fixed, and getRoot returns the view to display.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout fragment_bottomsheet_surface_art_privacy.
 */
public final class FragmentBottomsheetSurfaceArtPrivacyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Both button fields are plain View, so a caller can attach click listeners but must cast to
     * reach anything specific to a button class.
     */
    @NonNull
    public final View surfaceArtPrivacyBottomSheetFragmentSkipButton;

    @NonNull
    public final View surfaceArtPrivacyBottomSheetFragmentLearnMoreButton;

    private FragmentBottomsheetSurfaceArtPrivacyBinding(@NonNull View rootView, @NonNull View surfaceArtPrivacyBottomSheetFragmentSkipButton, @NonNull View surfaceArtPrivacyBottomSheetFragmentLearnMoreButton) {
        this.rootView = rootView;
        this.surfaceArtPrivacyBottomSheetFragmentSkipButton = surfaceArtPrivacyBottomSheetFragmentSkipButton;
        this.surfaceArtPrivacyBottomSheetFragmentLearnMoreButton = surfaceArtPrivacyBottomSheetFragmentLearnMoreButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomsheetSurfaceArtPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomsheetSurfaceArtPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater never adds the view itself; the caller's
        // attachToParent flag alone decides whether addView runs below.
        View root = inflater.inflate(R.layout.fragment_bottomsheet_surface_art_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the skip button first, so a layout missing both IDs reports only
     * surfaceArtPrivacyBottomSheetFragmentSkipButton in the NullPointerException message.
     */
    @NonNull
    public static FragmentBottomsheetSurfaceArtPrivacyBinding bind(@NonNull View rootView) {
        View surfaceArtPrivacyBottomSheetFragmentSkipButton = rootView.findViewById(R.id.surfaceArtPrivacyBottomSheetFragmentSkipButton);
        if (surfaceArtPrivacyBottomSheetFragmentSkipButton == null) {
            throw new NullPointerException("Missing required view with ID: surfaceArtPrivacyBottomSheetFragmentSkipButton in fragment_bottomsheet_surface_art_privacy");
        }
        View surfaceArtPrivacyBottomSheetFragmentLearnMoreButton = rootView.findViewById(R.id.surfaceArtPrivacyBottomSheetFragmentLearnMoreButton);
        if (surfaceArtPrivacyBottomSheetFragmentLearnMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: surfaceArtPrivacyBottomSheetFragmentLearnMoreButton in fragment_bottomsheet_surface_art_privacy");
        }
        return new FragmentBottomsheetSurfaceArtPrivacyBinding((View) rootView, surfaceArtPrivacyBottomSheetFragmentSkipButton, surfaceArtPrivacyBottomSheetFragmentLearnMoreButton);
    }
}
