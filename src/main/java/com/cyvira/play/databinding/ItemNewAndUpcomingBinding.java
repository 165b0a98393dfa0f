/*
 * Inflates or wraps the item_new_and_upcoming layout and exposes its ConstraintLayout root, a
 * heading text view, a RecyclerView and a background image view. Callers either inflate through
 * this class or pass an existing root to bind. Either way the same lookups run, and the instance
 * is built only when all three children exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_new_and_upcoming: the root and the child views the code reads.
 */
public final class ItemNewAndUpcomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ImageView ivSectionBg;

  public ItemNewAndUpcomingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHeading, @NonNull RecyclerView rvContent, @NonNull ImageView ivSectionBg) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
    this.rvContent = rvContent;
    this.ivSectionBg = ivSectionBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAndUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAndUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_new_and_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAndUpcomingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // The order is tvHeading, rvContent, ivSectionBg. When two are missing, the error names only
    // the first of them in this order.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.ivSectionBg;
      ImageView ivSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionBg == null) {
        break missingId;
      }

      // The constructor stores the references as given, with no further checks.
      return new ItemNewAndUpcomingBinding((ConstraintLayout) rootView, tvHeading, rvContent, ivSectionBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the first missing view is
    // named in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
