/*
 * Gives typed access to the activity_full_screen_image layout: a background view, a close button,
 * a zoomable image and the nested post-data layout. bind looks the four up by id in that order. It
 * binds the postData container with FullscreenPostDataBinding and returns everything with the
 * root. The first missing id ends the lookup with a NullPointerException naming it, so callers get
 * either a complete binding or an exception.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.widgets.zoomableImageView.ZoomableImageView;

/**
 * View binding of the full-screen image screen: the zoomable image, its background and the post overlay.
 */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ZoomableImageView fullScreenImageView;

  /**
   * Nested binding created from the postData container, reached through this field rather than
   * looked up again.
   */
  @NonNull
  public final FullscreenPostDataBinding postData;

  public ActivityFullScreenImageBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ImageView close, @NonNull ZoomableImageView fullScreenImageView, @NonNull FullscreenPostDataBinding postData) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.fullScreenImageView = fullScreenImageView;
    this.postData = postData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached first; attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Breaking out leaves id on the view that was not found; the constructor runs only if every
    // lookup succeeds.
    missingId: {
      id = com.cyvira.community.R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.fullScreenImageView;
      // Found by id like the others; the lookup only checks that a view exists, and the declared
      // type comes from the layout.
      ZoomableImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postData;
      View postDataView = ViewBindings.findChildViewById(rootView, id);
      if (postDataView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly rather than going
      // through the missing-id message.
      FullscreenPostDataBinding postDataBinding = FullscreenPostDataBinding.bind(postDataView);
      return new ActivityFullScreenImageBinding((ConstraintLayout) rootView, background, close, fullScreenImageView, postDataBinding);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
