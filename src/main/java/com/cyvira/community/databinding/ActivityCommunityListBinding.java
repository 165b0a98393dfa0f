package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the two views of the community list screen, so callers reach them without looking them up
 * by id.
 */
public final class ActivityCommunityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  public ActivityCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  /**
   * The root is the ConstraintLayout passed in, and it is what gets attached as the content view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
