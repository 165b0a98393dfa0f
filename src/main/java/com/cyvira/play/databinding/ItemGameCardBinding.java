/*
 * Inflates the item_game_card layout, or wraps a view already inflated from it, and keeps typed
 * references to its ConstraintLayout root, two text views and two image views. Both inflate
 * overloads end in bind, which looks each child up once by id, so callers read the public fields
 * instead of searching the tree again.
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
 * View binding for layout item_game_card: the root and the child views the code reads.
 */
public final class ItemGameCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final ImageView ivVideoThumbnail;

  public ItemGameCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView rating, @NonNull ImageView ivGameLogo, @NonNull ImageView ivVideoThumbnail) {
    this.rootView = rootView;
    this.title = title;
    this.rating = rating;
    this.ivGameLogo = ivGameLogo;
    this.ivVideoThumbnail = ivVideoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_game_card, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if title and rating
    // exist but ivGameLogo does not, the block is left with id equal to R.id.ivGameLogo, and
    // ivVideoThumbnail is never searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      ImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all four
      // children were found.
      return new ItemGameCardBinding((ConstraintLayout) rootView, title, rating, ivGameLogo, ivVideoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
