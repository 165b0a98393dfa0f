/*
 * Binds the fragment_bottomsheet_data_privacy layout, holding two text views, accept and decline
 * buttons and a close icon. inflate creates the tree from the layout resource and delegates to
 * bind, which looks up each of the five IDs exactly once. The resulting object is immutable, and
 * getRoot gives the view to display.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout fragment_bottomsheet_data_privacy.
 */
public final class FragmentBottomsheetDataPrivacyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * stateText and skipText are typed TextView so their text can be set directly, while the
     * buttons and closeIcon stay plain View.
     */
    @NonNull
    public final TextView stateText;

    @NonNull
    public final View declineButton;

    @NonNull
    public final View acceptButton;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final View closeIcon;

    /**
     * Private and only called from bind after all five lookups succeed, so none of the fields can
     * hold null.
     */
    private FragmentBottomsheetDataPrivacyBinding(@NonNull View rootView, @NonNull TextView stateText, @NonNull View declineButton, @NonNull View acceptButton, @NonNull TextView skipText, @NonNull View closeIcon) {
        this.rootView = rootView;
        this.stateText = stateText;
        this.declineButton = declineButton;
        this.acceptButton = acceptButton;
        this.skipText = skipText;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomsheetDataPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomsheetDataPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the root, while parent still supplies
        // layout params; the explicit addView below attaches it once if requested.
        View root = inflater.inflate(R.layout.fragment_bottomsheet_data_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first missing ID in the order stateText, declineButton,
     * acceptButton, skipText, closeIcon, so a layout lacking several reports just one.
     */
    @NonNull
    public static FragmentBottomsheetDataPrivacyBinding bind(@NonNull View rootView) {
        TextView stateText = rootView.findViewById(R.id.stateText);
        if (stateText == null) {
            throw new NullPointerException("Missing required view with ID: stateText in fragment_bottomsheet_data_privacy");
        }
        View declineButton = rootView.findViewById(R.id.declineButton);
        if (declineButton == null) {
            throw new NullPointerException("Missing required view with ID: declineButton in fragment_bottomsheet_data_privacy");
        }
        View acceptButton = rootView.findViewById(R.id.acceptButton);
        if (acceptButton == null) {
            throw new NullPointerException("Missing required view with ID: acceptButton in fragment_bottomsheet_data_privacy");
        }
        TextView skipText = rootView.findViewById(R.id.skipText);
        if (skipText == null) {
            throw new NullPointerException("Missing required view with ID: skipText in fragment_bottomsheet_data_privacy");
        }
        View closeIcon = rootView.findViewById(R.id.closeIcon);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: closeIcon in fragment_bottomsheet_data_privacy");
        }
        return new FragmentBottomsheetDataPrivacyBinding((View) rootView, stateText, declineButton, acceptButton, skipText, closeIcon);
    }
}
