/*
 * Inflates a layout and wraps its root View without looking up any children, so bind succeeds for
 * any non-null view whatever it contains.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the static US under-age screen; it offers only its root.
 */
public final class ActivityUnderAgeUsFlowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ActivityUnderAgeUsFlowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityUnderAgeUsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderAgeUsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params. Attaching is left to addView,
    // which fails for a null parent when attachToParent is true.
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_under_age_us_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderAgeUsFlowBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message "rootView", since the
    // @NonNull annotation itself is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityUnderAgeUsFlowBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
