/*
 * Binds a ConstraintLayout root containing one ImageView. The one-argument inflate passes no
 * parent, the three-argument one may attach the view, and both hand the inflated root to bind,
 * which resolves the child by id before building the binding.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_about_card: the root and the child views the code reads.
 */
public final class ItemAboutCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutItem;

  public ItemAboutCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAboutItem) {
    this.rootView = rootView;
    this.ivAboutItem = ivAboutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach true would return the parent instead
    // of the new root that bind must receive.
    View root = inflater.inflate(R.layout.item_about_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // A found child returns from inside the labelled block; only the break reaches the code below,
    // which turns id into its resource name for the error.
    missingId: {
      id = R.id.ivAboutItem;
      ImageView ivAboutItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutItem == null) {
        break missingId;
      }

      return new ItemAboutCardBinding((ConstraintLayout) rootView, ivAboutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
