package com.cyvira.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with only a root. No child lookups are needed.
 */
public final class ItemCommentLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCommentLabelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
