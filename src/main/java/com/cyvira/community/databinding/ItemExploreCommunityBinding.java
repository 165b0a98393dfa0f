/*
 * Holds the views of one community card on the explore screen and builds them from the
 * item_explore_community layout. Both inflate overloads end in bind, which finds each child by id
 * and throws, naming the first one it cannot find, so a finished binding always holds all five
 * views. The one-argument inflate makes a view with no parent; the three-argument one lets a
 * parent supply layout params and can add the view to it.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of a community card on the explore screen.
 */
public final class ItemExploreCommunityBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type without a check, so a root of any other class
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView imgCommunity;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NostraTextView txtCommunityName;

  @NonNull
  public final NostraTextView txtMemberCount;

  public ItemExploreCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoin, @NonNull ImageView imgCommunity, @NonNull ProgressBar progress, @NonNull NostraTextView txtCommunityName, @NonNull NostraTextView txtMemberCount) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.imgCommunity = imgCommunity;
    this.progress = progress;
    this.txtCommunityName = txtCommunityName;
    this.txtMemberCount = txtMemberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it; addView below does the adding, so attachToParent may only be true when
    // parent is non-null.
    View root = inflater.inflate(com.cyvira.community.R.layout.item_explore_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCommunityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found. The lookups run in field order and stop at the first miss: with btnJoin present and
    // imgCommunity absent, the message names imgCommunity even if later views are also missing.
    missingId: {
      id = com.cyvira.community.R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgCommunity;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtCommunityName;
      NostraTextView txtCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtMemberCount;
      NostraTextView txtMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberCount == null) {
        break missingId;
      }
      return new ItemExploreCommunityBinding((ConstraintLayout) rootView, btnJoin, imgCommunity, progress, txtCommunityName, txtMemberCount);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
