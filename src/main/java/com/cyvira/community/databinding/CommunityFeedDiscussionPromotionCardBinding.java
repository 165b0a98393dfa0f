/*
 * Wraps the inflated discussion promotion card, holding its primary and secondary buttons and a
 * RecyclerView as final fields. Both inflate methods end in bind, which finds each child by id in
 * a fixed order. It builds the binding only when all three exist, and otherwise throws with the
 * first missing id's name.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the discussion promotion card in the feed.
 */
public final class CommunityFeedDiscussionPromotionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondaryButton;

  /**
   * Keeps the views as given; bind guarantees none is null before calling this.
   */
  public CommunityFeedDiscussionPromotionCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton, @NonNull RecyclerView recyclerView, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFeedDiscussionPromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFeedDiscussionPromotionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives layout params that suit parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(com.cyvira.community.R.layout.community_feed_discussion_promotion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFeedDiscussionPromotionCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each lookup records its id before searching, so a break leaves id on the failed one. If
    // primaryButton is found but recyclerView is not, id is R.id.recyclerView and secondaryButton
    // is never looked up.
    missingId: {
      id = com.cyvira.community.R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast fails even with all children present.
      return new CommunityFeedDiscussionPromotionCardBinding((ConstraintLayout) rootView, primaryButton, recyclerView, secondaryButton);
    }
    // Reached only by a break; the resource name makes the exception name the missing view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
