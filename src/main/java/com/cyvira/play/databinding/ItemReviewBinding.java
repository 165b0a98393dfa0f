/*
 * Inflates or wraps the item_review layout and exposes its ConstraintLayout root and two text
 * views as final fields. bind performs both lookups; the inflate overloads only create the root
 * and pass it on.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_review: the root and the child views the code reads.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView userDisplayName;

  public ItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull TextView userDisplayName) {
    this.rootView = rootView;
    this.text = text;
    this.userDisplayName = userDisplayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // Added by hand after inflation so the returned root stays the layout root; parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // text is checked first, so a layout missing both views reports R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemReviewBinding((ConstraintLayout) rootView, text, userDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
