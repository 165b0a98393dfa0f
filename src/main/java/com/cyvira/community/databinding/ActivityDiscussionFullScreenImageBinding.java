/*
 * Wraps a full-screen image layout whose root ConstraintLayout holds a ZoomableImageView found by
 * R.id.imageViewDiscussionFullScreen. Inflation always passes through bind. bind either returns
 * both references or throws a NullPointerException naming the missing id, so a binding made by
 * inflate or bind never holds a null image view.
 */
package com.cyvira.community.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvira.common.widgets.zoomableImageView.ZoomableImageView;

public final class ActivityDiscussionFullScreenImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView imageViewDiscussionFullScreen;

  public ActivityDiscussionFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomableImageView imageViewDiscussionFullScreen) {
    this.rootView = rootView;
    this.imageViewDiscussionFullScreen = imageViewDiscussionFullScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussionFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussionFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false in this call, so the parent only shapes layout params. A null
    // parent with attachToParent true fails at addView below, after inflation has already
    // happened.
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_discussion_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussionFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyvira.community.R.id.imageViewDiscussionFullScreen;
      ZoomableImageView fullScreenImageVar = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageVar == null) {
        break missingId;
      }
      // Reached only when the lookup found the view. The cast then requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityDiscussionFullScreenImageBinding((ConstraintLayout) rootView, fullScreenImageVar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
