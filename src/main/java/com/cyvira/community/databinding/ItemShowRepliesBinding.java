/*
 * Holds the two labels of the row that expands a comment's replies, built from the
 * item_show_replies layout. inflate creates the view, optionally adds it to a parent, and passes
 * it to bind, which finds both labels by id and throws, naming the first one missing, so a binding
 * never holds a null label.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the row that shows more of a comment's replies.
 */
public final class ItemShowRepliesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NostraTextView hideRepliesLabel;

  @NonNull
  public final NostraTextView viewRepliesLabel;

  public ItemShowRepliesBinding(@NonNull ConstraintLayout rootView, @NonNull NostraTextView hideRepliesLabel, @NonNull NostraTextView viewRepliesLabel) {
    this.rootView = rootView;
    this.hideRepliesLabel = hideRepliesLabel;
    this.viewRepliesLabel = viewRepliesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; the addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.cyvira.community.R.layout.item_show_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowRepliesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // id always names the view being looked up, so a break leaves it on the missing one;
    // hideRepliesLabel is checked first, so if both are absent only it is reported.
    missingId: {
      id = com.cyvira.community.R.id.hideRepliesLabel;
      NostraTextView hideRepliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (hideRepliesLabel == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.viewRepliesLabel;
      NostraTextView viewRepliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewRepliesLabel == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout without a check, so the layout's root must be of that
      // class.
      return new ItemShowRepliesBinding((ConstraintLayout) rootView, hideRepliesLabel, viewRepliesLabel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
