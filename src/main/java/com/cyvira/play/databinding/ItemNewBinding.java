/*
 * Inflates or wraps the item_new layout and holds typed references to its ConstraintLayout root,
 * two image views and one text view. bind does the lookups and the construction; the inflate
 * overloads only create the root view first.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_new: the root and the child views the code reads.
 */
public final class ItemNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpcomingEvent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView ivTag;

  public ItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUpcomingEvent, @NonNull TextView tvTag, @NonNull ImageView ivTag) {
    this.rootView = rootView;
    this.ivUpcomingEvent = ivUpcomingEvent;
    this.tvTag = tvTag;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // item_new is inflated fresh on each call, so each call yields a new binding over a new view
    // tree.
    View root = inflater.inflate(R.layout.item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // A null from any lookup breaks out with id set to that view. For example, a layout lacking
    // tvTag fails on the second lookup, and ivTag is never searched.
    missingId: {
      id = R.id.ivUpcomingEvent;
      ImageView ivUpcomingEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivUpcomingEvent == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      return new ItemNewBinding((ConstraintLayout) rootView, ivUpcomingEvent, tvTag, ivTag);
    }
    // Only reached through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
