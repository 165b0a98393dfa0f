/*
 * Keeps typed references to the two text views and the divider of the bottomsheet_expanded_text
 * layout. inflate builds the view tree from the layout resource and forwards it to bind, while
 * bind alone can wrap a tree that was inflated elsewhere. In both cases each field is looked up
 * once and stays fixed for the life of the object.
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
 * View binding for layout bottomsheet_expanded_text.
 */
public final class BottomsheetExpandedTextBinding implements ViewBinding {
    /**
     * The root handed to bind and returned by getRoot; it is the view a caller shows, while the
     * fields below only point into it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bottomsheetExpandedTextFragmentText;

    /**
     * Field names mirror the layout IDs exactly, including bottomSheet with a capital S here
     * against bottomsheet in the field above, because each lookup uses the R.id constant of the
     * same name.
     */
    @NonNull
    public final TextView bottomSheetExpandedTextFragmentTitle;

    @NonNull
    public final View bottomSheetExpandedTextFragmentTitleDivider;

    private BottomsheetExpandedTextBinding(@NonNull View rootView, @NonNull TextView bottomsheetExpandedTextFragmentText, @NonNull TextView bottomSheetExpandedTextFragmentTitle, @NonNull View bottomSheetExpandedTextFragmentTitleDivider) {
        this.rootView = rootView;
        this.bottomsheetExpandedTextFragmentText = bottomsheetExpandedTextFragmentText;
        this.bottomSheetExpandedTextFragmentTitle = bottomSheetExpandedTextFragmentTitle;
        this.bottomSheetExpandedTextFragmentTitleDivider = bottomSheetExpandedTextFragmentTitleDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetExpandedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetExpandedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the root is added to parent at most once, by the
        // explicit addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.bottomsheet_expanded_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast with NullPointerException at the first missing ID, checked in the order text,
     * title, divider, so a broken layout never yields a binding with null fields.
     */
    @NonNull
    public static BottomsheetExpandedTextBinding bind(@NonNull View rootView) {
        TextView bottomsheetExpandedTextFragmentText = rootView.findViewById(R.id.bottomsheetExpandedTextFragmentText);
        if (bottomsheetExpandedTextFragmentText == null) {
            throw new NullPointerException("Missing required view with ID: bottomsheetExpandedTextFragmentText in bottomsheet_expanded_text");
        }
        TextView bottomSheetExpandedTextFragmentTitle = rootView.findViewById(R.id.bottomSheetExpandedTextFragmentTitle);
        if (bottomSheetExpandedTextFragmentTitle == null) {
            throw new NullPointerException("Missing required view with ID: bottomSheetExpandedTextFragmentTitle in bottomsheet_expanded_text");
        }
        View bottomSheetExpandedTextFragmentTitleDivider = rootView.findViewById(R.id.bottomSheetExpandedTextFragmentTitleDivider);
        if (bottomSheetExpandedTextFragmentTitleDivider == null) {
            throw new NullPointerException("Missing required view with ID: bottomSheetExpandedTextFragmentTitleDivider in bottomsheet_expanded_text");
        }
        return new BottomsheetExpandedTextBinding((View) rootView, bottomsheetExpandedTextFragmentText, bottomSheetExpandedTextFragmentTitle, bottomSheetExpandedTextFragmentTitleDivider);
    }
}
