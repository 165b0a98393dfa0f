package com.cyvira.userprofilev2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only the root ConstraintLayout, which is also what getRoot returns.
 */
public final class FragmentProfileTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentProfileTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
