/*
 * Gives typed, final references to the three views of the item_community row layout. inflate
 * inflates without attaching, adds the root to the parent on request, and then calls bind. bind
 * checks each child in alphabetical order of id name and either builds the binding around the
 * ConstraintLayout root or throws with the first missing id's name.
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

/**
 * View binding of a community row in the community list.
 */
public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCommunity;

  /**
   * Typed as plain View, so any widget class under this id binds without a cast failure.
   */
  @NonNull
  public final View imgSelectedCommunityIndicator;

  /**
   * Despite its name, it is held only as a View, so bind accepts any widget class under this id.
   */
  @NonNull
  public final View txtNotificationCount;

  /**
   * imgSelectedCommunityIndicator and txtNotificationCount share the View type, so swapping them
   * here or in bind compiles but binds each to the other's view.
   */
  public ItemCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCommunity, @NonNull View imgSelectedCommunityIndicator, @NonNull View txtNotificationCount) {
    this.rootView = rootView;
    this.imgCommunity = imgCommunity;
    this.imgSelectedCommunityIndicator = imgSelectedCommunityIndicator;
    this.txtNotificationCount = txtNotificationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the row's layout_ attributes unresolved until a container adds it.
   */
  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; the root is added to it below only
   * when attachToParent is true.
   */
  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // A failed lookup leaves id at the failing id and breaks to the throw after this block. For
    // example, with imgCommunity present and imgSelectedCommunityIndicator absent, the second
    // lookup breaks, and txtNotificationCount is never checked.
    missingId: {
      id = com.cyvira.community.R.id.imgCommunity;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgSelectedCommunityIndicator;
      View imgSelectedCommunityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedCommunityIndicator == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtNotificationCount;
      View txtNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCount == null) {
        break missingId;
      }
      // Reached only after all three children exist; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new ItemCommunityBinding((ConstraintLayout) rootView, imgCommunity, imgSelectedCommunityIndicator, txtNotificationCount);
    }
    // The package:type/entry name of the failing id goes into the exception text.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
