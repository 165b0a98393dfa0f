/*
 * Binds the fragment_bottom_sheet_select_state layout, exposing an empty-state view, a search
 * field, a list and a close button. inflate and bind both yield an object whose fields are fixed
 * at construction. Only bind performs lookups, and it stops at the first ID it cannot find.
 */
package com.cyvira.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvira.common.R;

/**
 * View binding for layout fragment_bottom_sheet_select_state.
 */
public final class FragmentBottomSheetSelectStateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Held as a plain View; this class never changes its visibility, so showing or hiding it
     * against the list contents is up to the caller.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Shares the ID name closeButton with the select-age layout; each binding resolves it only
     * under its own root, so the two never clash.
     */
    @NonNull
    public final View closeButton;

    private FragmentBottomSheetSelectStateBinding(@NonNull View rootView, @NonNull View emptyView, @NonNull EditText searchText, @NonNull RecyclerView recyclerView, @NonNull View closeButton) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.searchText = searchText;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetSelectStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetSelectStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params; attachment happens once
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_select_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks is emptyView, searchText, recyclerView, closeButton, and the
     * NullPointerException names the first ID absent under rootView.
     */
    @NonNull
    public static FragmentBottomSheetSelectStateBinding bind(@NonNull View rootView) {
        View emptyView = rootView.findViewById(R.id.emptyView);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: emptyView in fragment_bottom_sheet_select_state");
        }
        EditText searchText = rootView.findViewById(R.id.searchText);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: searchText in fragment_bottom_sheet_select_state");
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView in fragment_bottom_sheet_select_state");
        }
        View closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: closeButton in fragment_bottom_sheet_select_state");
        }
        return new FragmentBottomSheetSelectStateBinding((View) rootView, emptyView, searchText, recyclerView, closeButton);
    }
}
