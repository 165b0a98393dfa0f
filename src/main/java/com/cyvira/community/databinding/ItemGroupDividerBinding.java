/*
 * Inflates a layout and returns a binding that exposes only its root. This class has no bind
 * method: inflate itself checks that a required child frame exists and throws NullPointerException
 * naming its id if it does not.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGroupDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  // Inflates the layout without attaching it to the parent.
  @NonNull
  public static ItemGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only supplies layout params; the view is never added to it.
    View root = inflater.inflate(2131558654, parent, false);
    int id;
    missingId: {
      id = 2131362165;
      FrameLayout fullWidthBanner = ViewBindings.findChildViewById(root, id);
      // The frame is looked up only to confirm that it exists; the binding keeps just the root.
      if (fullWidthBanner == null) {
        break missingId;
      }

      return new ItemGroupDividerBinding((ConstraintLayout) root);
    }
    // Reached only when the lookup fails; id still holds the id that was just searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
