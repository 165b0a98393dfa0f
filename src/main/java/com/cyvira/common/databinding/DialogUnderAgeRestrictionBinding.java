/*
 * Wraps the dialog_under_age_restriction layout, exposing its text view and its single button by
 * ID. inflate builds the views and passes the root to bind, which performs both lookups once and
 * fails if either ID is absent.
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
 * View binding for layout dialog_under_age_restriction.
 */
public final class DialogUnderAgeRestrictionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textUnderAgeTryAgain;

    @NonNull
    public final View btnGoBackHome;

    /**
     * Reached only through bind, so both view arguments are already known to be non-null.
     */
    private DialogUnderAgeRestrictionBinding(@NonNull View rootView, @NonNull TextView textUnderAgeTryAgain, @NonNull View btnGoBackHome) {
        this.rootView = rootView;
        this.textUnderAgeTryAgain = textUnderAgeTryAgain;
        this.btnGoBackHome = btnGoBackHome;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnderAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnderAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params and attaches the root afterwards when attachToParent
        // is true, so the view never ends up added twice.
        View root = inflater.inflate(R.layout.dialog_under_age_restriction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks textUnderAgeTryAgain first and then btnGoBackHome; a layout missing both reports only
     * the first in the NullPointerException message.
     */
    @NonNull
    public static DialogUnderAgeRestrictionBinding bind(@NonNull View rootView) {
        TextView textUnderAgeTryAgain = rootView.findViewById(R.id.textUnderAgeTryAgain);
        if (textUnderAgeTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: textUnderAgeTryAgain in dialog_under_age_restriction");
        }
        View btnGoBackHome = rootView.findViewById(R.id.btnGoBackHome);
        if (btnGoBackHome == null) {
            throw new NullPointerException("Missing required view with ID: btnGoBackHome in dialog_under_age_restriction");
        }
        return new DialogUnderAgeRestrictionBinding((View) rootView, textUnderAgeTryAgain, btnGoBackHome);
    }
}
