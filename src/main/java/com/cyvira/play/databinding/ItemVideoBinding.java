/*
 * Inflates or wraps the item_video layout and holds typed references to its ConstraintLayout root,
 * three image views and three text views. The inflate overloads build the root view and pass it to
 * bind, which finds all six children by id in a fixed order and builds the instance only if none
 * is missing. The fields are final, so a binding always refers to the one view tree it was built
 * from.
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
 * View binding for layout item_video: the root and the child views the code reads.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final TextView tvUserDisplayName;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ImageView ivLiveGlow;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvWatchCount;

  public ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserProfile, @NonNull TextView tvUserDisplayName, @NonNull ImageView ivVideoThumbnail, @NonNull ImageView ivLiveGlow, @NonNull TextView tvLiveTag, @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.tvUserDisplayName = tvUserDisplayName;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.ivLiveGlow = ivLiveGlow;
    this.tvLiveTag = tvLiveTag;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching, when asked, is done
    // below.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Six lookups, each setting id before searching. A root lacking both ivLiveGlow and tvLiveTag
    // fails on ivLiveGlow, the fourth lookup, and reports only that one.
    missingId: {
      id = R.id.ivUserProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.tvUserDisplayName;
      TextView tvUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDisplayName == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivLiveGlow;
      ImageView ivLiveGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGlow == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tvWatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ItemVideoBinding((ConstraintLayout) rootView, ivUserProfile, tvUserDisplayName, ivVideoThumbnail, ivLiveGlow, tvLiveTag, tvWatchCount);
    }
    // Resolved only on the failure path, so the resource-name lookup costs nothing when binding
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
