package com.cyvira.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvira.common.widgets.zoomableImageView.ZoomableImageView;

/**
 * Holds the zoomable image view for the full-screen image screen, together with its
 * ConstraintLayout root.
 */
public final class ActivityDiscussionFullScreenImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView fullScreenImage;

  public ActivityDiscussionFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomableImageView fullScreenImage) {
    this.rootView = rootView;
    this.fullScreenImage = fullScreenImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
