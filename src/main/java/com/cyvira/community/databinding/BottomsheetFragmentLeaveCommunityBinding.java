/*
 * Wraps the inflated leave-community sheet, holding its two buttons, close icon, community name
 * and community icon as final fields. Both inflate methods end in bind, which takes the sheet's
 * root view. bind looks up each required child by id in a fixed order and builds the binding only
 * when all five exist; otherwise it throws and names the first id it missed.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the leave community sheet.
 */
public final class BottomsheetFragmentLeaveCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NostraTextView communityName;

  @NonNull
  public final ImageView ivCommunityIcon;

  @NonNull
  public final Button leaveCommunity;

  /**
   * Assigns the views without checks; bind only calls this after every lookup has returned a
   * non-null view.
   */
  public BottomsheetFragmentLeaveCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel, @NonNull ImageView close, @NonNull NostraTextView communityName, @NonNull ImageView ivCommunityIcon, @NonNull Button leaveCommunity) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.communityName = communityName;
    this.ivCommunityIcon = ivCommunityIcon;
    this.leaveCommunity = leaveCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentLeaveCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is never attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentLeaveCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but not attaching gives layout params that suit parent, while the
    // attach step stays under this method's control.
    View root = inflater.inflate(com.cyvira.community.R.layout.bottomsheet_fragment_leave_community, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFragmentLeaveCommunityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // id is set before each lookup and a miss breaks out of the block, so after it id is the
    // failed id. If cancel and close are found but communityName is not, id is R.id.communityName
    // and the remaining two lookups are skipped.
    missingId: {
      id = com.cyvira.community.R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.communityName;
      NostraTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.ivCommunityIcon;
      ImageView ivCommunityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.leaveCommunity;
      Button leaveCommunity = ViewBindings.findChildViewById(rootView, id);
      if (leaveCommunity == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast fails after all lookups have
      // succeeded.
      return new BottomsheetFragmentLeaveCommunityBinding((ConstraintLayout) rootView, cancel, close, communityName, ivCommunityIcon, leaveCommunity);
    }
    // Runs only after a break; the resource name turns the numeric id into a readable message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
