/*
 * Holds direct references to the nine views of the activity_select_age_and_region layout, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads or hands an existing view tree to bind. Both paths end in bind, which
 * looks up each required ID under the root and stops at the first one that is absent. Once built,
 * the object never changes, and getRoot returns the top view that must be placed in a window or
 * parent.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout activity_select_age_and_region.
 */
public final class ActivitySelectAgeAndRegionBinding implements ViewBinding {
    /**
     * The view that bind received, returned unchanged by getRoot; every public field below is that
     * view or one of its descendants, because findViewById searches the view itself and then its
     * children.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View ageLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final View countryLayout;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView consentTickButton;

    @NonNull
    public final TextView consentText;

    @NonNull
    public final View continueButton;

    /**
     * Private, so instances only come from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private ActivitySelectAgeAndRegionBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull View ageLayout, @NonNull TextView ageText, @NonNull View countryLayout, @NonNull TextView countryText, @NonNull ImageView consentTickButton, @NonNull TextView consentText, @NonNull View continueButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ageLayout = ageLayout;
        this.ageText = ageText;
        this.countryLayout = countryLayout;
        this.countryText = countryText;
        this.consentTickButton = consentTickButton;
        this.consentText = consentText;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ActivitySelectAgeAndRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectAgeAndRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when attaching, so LayoutInflater can build the root's layout
        // params from it. The false flag keeps the inflater from adding the view, and attaching
        // happens on the next lines only when asked, so it happens once.
        View root = inflater.inflate(R.layout.activity_select_age_and_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the IDs in field order and throws NullPointerException naming the first missing
     * one. A layout lacking both ageText and countryText therefore reports only ageText, and no
     * partly filled binding is ever returned.
     */
    @NonNull
    public static ActivitySelectAgeAndRegionBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: toolbar in activity_select_age_and_region");
        }
        View ageLayout = rootView.findViewById(R.id.ageLayout);
        if (ageLayout == null) {
            throw new NullPointerException("Missing required view with ID: ageLayout in activity_select_age_and_region");
        }
        TextView ageText = rootView.findViewById(R.id.ageText);
        if (ageText == null) {
            throw new NullPointerException("Missing required view with ID: ageText in activity_select_age_and_region");
        }
        View countryLayout = rootView.findViewById(R.id.countryLayout);
        if (countryLayout == null) {
            throw new NullPointerException("Missing required view with ID: countryLayout in activity_select_age_and_region");
        }
        TextView countryText = rootView.findViewById(R.id.countryText);
        if (countryText == null) {
            throw new NullPointerException("Missing required view with ID: countryText in activity_select_age_and_region");
        }
        // The local is typed ImageView, so a view with this ID of another type fails with
        // ClassCastException at this assignment rather than reaching the null check.
        ImageView consentTickButton = rootView.findViewById(R.id.consentTickButton);
        if (consentTickButton == null) {
            throw new NullPointerException("Missing required view with ID: consentTickButton in activity_select_age_and_region");
        }
        TextView consentText = rootView.findViewById(R.id.consentText);
        if (consentText == null) {
            throw new NullPointerException("Missing required view with ID: consentText in activity_select_age_and_region");
        }
        View continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: continueButton in activity_select_age_and_region");
        }
        return new ActivitySelectAgeAndRegionBinding((View) rootView, toolbar, ageLayout, ageText, countryLayout, countryText, consentTickButton, consentText, continueButton);
    }
}
