/*
 * Binds a layout in which bind requires an image and a title under the root; inflate creates the
 * view before calling bind. rootView and container are set to the same ConstraintLayout, so either
 * field reaches the root.
 */
package com.cyvira.community.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ItemThreadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NostraTextView title;

  /**
   * The image parameter is stored as imgNotification.
   */
  public ItemThreadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull NostraTextView title) {
    this.rootView = rootView;
    this.imgNotification = image;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static ItemThreadBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a failure names the right view.
    int id;
    missingId: {
      // The image is looked up first; if it is missing, the title is never checked.
      id = 2131362482;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363276;
      NostraTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new ItemThreadBinding((ConstraintLayout) rootView, image, container, title);
    }
    // id holds the image's or the title's id, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here: bind runs on the detached view, and attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(com.cyvira.community.R.layout.item_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
