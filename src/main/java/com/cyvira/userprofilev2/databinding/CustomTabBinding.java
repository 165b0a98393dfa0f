/*
 * Wraps the inflated custom_tab layout, whose only held view is its ConstraintLayout root. inflate
 * builds the view and bind casts it, so there are no child lookups and no missing-view error.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout custom_tab: the root and the child views the code reads.
 */
public final class CustomTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CustomTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new CustomTabBinding((ConstraintLayout) rootView);
  }
}
