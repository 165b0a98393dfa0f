/*
 * Holds the icon and label of the row that collapses a comment's replies, built from the
 * item_hide_replies layout. inflate creates the view, optionally under a parent, and hands it to
 * bind, which finds both children by id and throws, naming the first one missing.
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
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the row that hides a comment's replies.
 */
public final class ItemHideRepliesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hideRepliesIcon;

  @NonNull
  public final NostraTextView hideRepliesLabel;

  public ItemHideRepliesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hideRepliesIcon, @NonNull NostraTextView hideRepliesLabel) {
    this.rootView = rootView;
    this.hideRepliesIcon = hideRepliesIcon;
    this.hideRepliesLabel = hideRepliesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHideRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHideRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; addView then attaches
    // it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.cyvira.community.R.layout.item_hide_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHideRepliesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // id is set before each lookup so that after a break it holds the missing view's id;
    // hideRepliesIcon is checked first, so when both views are missing only it is named.
    missingId: {
      id = com.cyvira.community.R.id.hideRepliesIcon;
      ImageView hideRepliesIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideRepliesIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.hideRepliesLabel;
      NostraTextView hideRepliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (hideRepliesLabel == null) {
        break missingId;
      }
      // The root is cast without a check, so it must be a ConstraintLayout.
      return new ItemHideRepliesBinding((ConstraintLayout) rootView, hideRepliesIcon, hideRepliesLabel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
