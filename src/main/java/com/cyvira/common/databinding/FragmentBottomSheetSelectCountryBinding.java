/*
 * Binds the fragment_bottom_sheet_select_country layout, holding its list, search field, loader
 * view and clear button. A caller creates the views with inflate or hands an existing tree to
 * bind; bind finds each ID under the root once and refuses to build the object if any is missing.
 * The references never change afterwards, so they stay tied to that one inflated tree.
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
 * View binding for layout fragment_bottom_sheet_select_country.
 */
public final class FragmentBottomSheetSelectCountryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Only the RecyclerView is held here; its adapter and layout manager are not set by this class
     * and must be supplied by the caller.
     */
    @NonNull
    public final RecyclerView countriesRecycler;

    /**
     * Typed EditText, so text-change listeners can be added directly without a cast.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final View countriesLoader;

    @NonNull
    public final View clearButton;

    private FragmentBottomSheetSelectCountryBinding(@NonNull View rootView, @NonNull RecyclerView countriesRecycler, @NonNull EditText searchEditText, @NonNull View countriesLoader, @NonNull View clearButton) {
        this.rootView = rootView;
        this.countriesRecycler = countriesRecycler;
        this.searchEditText = searchEditText;
        this.countriesLoader = countriesLoader;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params while false keeps the inflater from
        // attaching it, leaving the single optional addView below to do that.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four IDs in field order and throws NullPointerException for the first one
     * missing, so the constructor only ever receives non-null views.
     */
    @NonNull
    public static FragmentBottomSheetSelectCountryBinding bind(@NonNull View rootView) {
        // A view with this ID that is not a RecyclerView fails here with ClassCastException before
        // the null check is reached.
        RecyclerView countriesRecycler = rootView.findViewById(R.id.countriesRecycler);
        if (countriesRecycler == null) {
            throw new NullPointerException("Missing required view with ID: countriesRecycler in fragment_bottom_sheet_select_country");
        }
        EditText searchEditText = rootView.findViewById(R.id.searchEditText);
        if (searchEditText == null) {
            throw new NullPointerException("Missing required view with ID: searchEditText in fragment_bottom_sheet_select_country");
        }
        View countriesLoader = rootView.findViewById(R.id.countriesLoader);
        if (countriesLoader == null) {
            throw new NullPointerException("Missing required view with ID: countriesLoader in fragment_bottom_sheet_select_country");
        }
        View clearButton = rootView.findViewById(R.id.clearButton);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: clearButton in fragment_bottom_sheet_select_country");
        }
        return new FragmentBottomSheetSelectCountryBinding((View) rootView, countriesRecycler, searchEditText, countriesLoader, clearButton);
    }
}
