/*
 * Binds the fragment_bottomsheet_select_age layout, exposing a select button, a NumberPicker and a
 * close button. Callers obtain it through inflate, which builds the views, or bind, which wraps an
 * existing tree. All lookups happen in bind, and the fields never change afterwards.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout fragment_bottomsheet_select_age.
 */
public final class FragmentBottomsheetSelectAgeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View selectButton;

    /**
     * The picker's range and values are not set here; a caller must configure them before the
     * picker shows useful choices.
     */
    @NonNull
    public final NumberPicker displayPicker;

    @NonNull
    public final View closeButton;

    private FragmentBottomsheetSelectAgeBinding(@NonNull View rootView, @NonNull View selectButton, @NonNull NumberPicker displayPicker, @NonNull View closeButton) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.displayPicker = displayPicker;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomsheetSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomsheetSelectAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the root is attached by the explicit addView
        // below and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottomsheet_select_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks selectButton, then displayPicker, then closeButton, and throws NullPointerException
     * naming the first ID that findViewById cannot find under rootView.
     */
    @NonNull
    public static FragmentBottomsheetSelectAgeBinding bind(@NonNull View rootView) {
        View selectButton = rootView.findViewById(R.id.selectButton);
        if (selectButton == null) {
            throw new NullPointerException("Missing required view with ID: selectButton in fragment_bottomsheet_select_age");
        }
        NumberPicker displayPicker = rootView.findViewById(R.id.displayPicker);
        if (displayPicker == null) {
            throw new NullPointerException("Missing required view with ID: displayPicker in fragment_bottomsheet_select_age");
        }
        View closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: closeButton in fragment_bottomsheet_select_age");
        }
        return new FragmentBottomsheetSelectAgeBinding((View) rootView, selectButton, displayPicker, closeButton);
    }
}
